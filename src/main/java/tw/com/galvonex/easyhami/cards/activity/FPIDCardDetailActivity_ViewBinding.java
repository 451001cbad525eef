/*
 * Binds the views of FPIDCardDetailActivity's layout. The constructor finds each required view by
 * id, casts it to its widget type and assigns it to the activity. It then wires the refresh icon
 * to a click listener that calls the activity. Every lookup gets a description from decodeString,
 * which ButterKnife quotes in its error if the view is absent. Only the target and the refresh
 * icon view are held for unbind.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ContainerView;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class FPIDCardDetailActivity_ViewBinding implements Unbinder {
    private static int cursor = 0;
    private static int step = 1;
    /**
     * Multiplied by the char index and XORed into each char; the long result is cut down to its
     * low 16 bits.
     */
    private static long keyMask = 784047175234314198L;
    private static char[] charTable = {};
    private FPIDCardDetailActivity target;
    private View refreshIconView;

    public FPIDCardDetailActivity_ViewBinding(FPIDCardDetailActivity activity, View view) {
        this.target = activity;
        // Each call reads a slice that starts where the last one ended: 0 plus 15 gives 15, 15
        // plus 20 gives 35, and so on up to 259 plus 19, so charTable needs at least 278 entries.
        String str = decodeString(15, '\0', 0).intern();
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, str, AppToolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, decodeString(20, '\0', 15).intern(), RecyclerView.class);
        activity.fpidCardLayout = Utils.findRequiredViewAsType(view, R.id.fpidCardLayout, decodeString(22, '\u0a02', 35).intern(), ContainerView.class);
        activity.logoImageView = Utils.findRequiredViewAsType(view, R.id.logoImageView, decodeString(21, '\0', 57).intern(), ImageView.class);
        activity.avatarImageView = Utils.findRequiredViewAsType(view, R.id.avatarImageView, decodeString(23, '\0', 78).intern(), ImageView.class);
        activity.logoTextView = Utils.findRequiredViewAsType(view, R.id.logoTextView, decodeString(20, '\0', 101).intern(), TextView.class);
        activity.departmentTextView = Utils.findRequiredViewAsType(view, R.id.departmentTextView, decodeString(26, '\ud9d1', 121).intern(), TextView.class);
        activity.nameTextView = Utils.findRequiredViewAsType(view, R.id.nameTextView, decodeString(20, '\u53e3', 147).intern(), TextView.class);
        activity.idTextView = Utils.findRequiredViewAsType(view, R.id.idTextView, decodeString(18, '\uc6ef', 167).intern(), TextView.class);
        activity.toolbarTitleTextView = Utils.findRequiredViewAsType(view, R.id.toolbarTitleTextView, decodeString(28, '\0', 185).intern(), TextView.class);
        // The icon is found as a plain View first, so the same reference can be cast for the
        // activity field and also kept for the listener and unbind.
        View refreshView = Utils.findRequiredView(view, R.id.refreshIcon, decodeString(46, '\u6ab0', 213).intern());
        activity.refreshIcon = Utils.castView(refreshView, R.id.refreshIcon, decodeString(19, '\u8017', 259).intern(), ImageView.class);
        this.refreshIconView = refreshView;
        this.refreshIconView.setOnClickListener(new FPIDCardDetailActivity_ViewBinding$1(this, activity));
    }

    @Override
    public void unbind() {
        // Drops the held references so the activity can be collected
        target = null;
        refreshIconView = null;
    }

    // Builds a string by XOR-ing a slice of the character table with the key mask and the given key
    private static String decodeString(int length, char key, int offset) {
        int i3 = 2 % 2;
        int next = step + 103;
        cursor = next % 128;
        boolean z = next % 2 != 0;
        char[] result = new char[length];
        int index = 0;
        while (true) {
            switch (index < length ? 18 : 27) {
                case 27:
                    return new String(result);
                default: {
                    int next2 = step + 65;
                    cursor = next2 % 128;
                    // step is never written in this class, so next2 is always 66, which is even;
                    // case 0 therefore runs and advances one char at a time.
                    switch (next2 % 2 != 0 ? 1 : 0) {
                        case 0:
                            // At index 0 the mask term is 0, so the char is charTable[offset] ^
                            // key; from index 1 on, multiples of keyMask are mixed in.
                            result[index] = (char) (int) (charTable[offset + index] ^ index * keyMask ^ key);
                            index++;
                            break;
                        default:
                            result[index] = (char) (int) (charTable[offset * index] | index + keyMask | key);
                            index += 125;
                            break;
                    }
                    int next3 = step + 121;
                    cursor = next3 % 128;
                    int i6 = 2 % 2;
                }
            }
        }
    }
}
