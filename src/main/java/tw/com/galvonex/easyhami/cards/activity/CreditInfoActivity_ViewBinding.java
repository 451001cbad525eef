/*
 * Binds views of CreditInfoActivity's layout the ButterKnife way. The constructor finds the
 * recycler view, close button and background view in the given root view. It stores the recycler
 * view on the activity and attaches click listeners that forward to the activity. The two
 * clickable views are kept so unbind can release them along with the activity. decodeString builds
 * the description texts ButterKnife quotes when a required view is missing, and it also writes the
 * class-wide cursor and step counters.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class CreditInfoActivity_ViewBinding implements Unbinder {
    private static int cursor = 0;
    private static int step = 1;
    /**
     * Lookup table for decodeString: each output char is a table entry minus charOffset.
     */
    private static char[] charTable = {};
    /**
     * useCharTableFlag picks the byte path in decodeString; only when it is false does
     * useCharTable choose between the char path and the int path.
     */
    private static boolean useCharTable = true;
    private static boolean useCharTableFlag = true;
    private static int charOffset = 296;
    private CreditInfoActivity target;
    private View closeButtonView;
    private View bgView2;

    /**
     * view must contain the recyclerView, closeButton and bgView ids; if one is missing,
     * ButterKnife throws and quotes the decoded description.
     */
    public CreditInfoActivity_ViewBinding(CreditInfoActivity activity, View view) {
        target = activity;
        String str = decodeString(127, new byte[]{}, null, null).intern();
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, str, RecyclerView.class);
        closeButtonView = Utils.findRequiredView(view, R.id.closeButton, decodeString(127, new byte[]{}, null, null).intern());
        closeButtonView.setOnClickListener(new CreditInfoActivity_ViewBinding$2(this, activity));
        bgView2 = Utils.findRequiredView(view, R.id.bgView, decodeString(127, new byte[]{}, null, null).intern());
        bgView2.setOnClickListener(new CreditInfoActivity_ViewBinding$5(this, activity));
    }

    @Override
    public void unbind() {
        // Drops the held references so the activity can be collected
        target = null;
        closeButtonView = null;
        bgView2 = null;
    }

    // Builds a string from the character table, reading the given indices in reverse order
    private static String decodeString(int offset, byte[] bytes, char[] chars, int[] ints) {
        int i3 = 2 % 2;
        char[] table = charTable;
        int shift = charOffset;
        // useCharTableFlag is true and is not changed here, so case 41 runs.
        switch (useCharTableFlag ? 41 : 60) {
            case 41: {
                int length = bytes.length;
                char[] result = new char[length];
                int index = 0;
                int next = step + 1;
                cursor = next % 128;
                boolean z = next % 2 != 0;
                int i5 = 2 % 2;
                for (; index < length; index++) {
                    int next2 = cursor + 91;
                    step = next2 % 128;
                    boolean z2 = next2 % 2 == 0;
                    // Each byte plus offset gives the table index: with offset 127 and a byte of
                    // 3, the char is table[130] - 296, and bytes are read from last to first.
                    result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                return new String(result);
            }
            default: {
                if (useCharTable) {
                    int length = chars.length;
                    char[] result = new char[length];
                    int index = 0;
                    int i5 = 2 % 2;
                    while (true) {
                        switch (index < length ? 0 : 1) {
                            case 1:
                                return new String(result);
                            default:
                                // On this path the offset is subtracted from the char instead of
                                // added.
                                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                                index++;
                                break;
                        }
                    }
                }
                int length = ints.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
        }
    }
}
