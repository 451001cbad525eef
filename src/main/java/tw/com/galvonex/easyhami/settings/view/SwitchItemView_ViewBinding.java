/*
 * Connects the four view fields of a SwitchItemView to children of a root view and releases them
 * on unbind. The constructor looks up the icon, title, subtitle and switch views by resource id
 * through ViewFinder.findViewAsType, each with a string that decode builds from a slice of
 * KEY_TABLE. unbind clears target first and then the four fields, and it works only once.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import android.support.v7.widget.SwitchCompat;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SwitchItemView_ViewBinding implements Unbinder {
    // Control-flow counters: flowState is never changed here, so only the second decode branch runs.
    private static int flowState = 0;
    private static int flowToggle = 1;
    private static long KEY0 = 785156768652511674L;
    private static char[] KEY_TABLE = {};
    private SwitchItemView target;

    public SwitchItemView_ViewBinding(SwitchItemView switchItemView, View view) {
        try {
            this.target = switchItemView;
            // The decode arguments are length, key and start offset. The offsets 0, 21, 41 and 65
            // each equal the previous offset plus its length (0+21, 21+20, 41+24), so the four
            // slices sit end to end in KEY_TABLE.
            switchItemView.iconImageView = ViewFinder.findViewAsType(view, R.id.iconImageView, decode(21, '\uc039', 0).intern(), ImageView.class);
            switchItemView.nameTextView = ViewFinder.findViewAsType(view, R.id.nameTextView, decode(20, '\ufa86', 21).intern(), TextView.class);
            switchItemView.subtitleTextView = ViewFinder.findViewAsType(view, R.id.subtitleTextView, decode(24, '\u9134', 41).intern(), TextView.class);
            switchItemView.switchCompat = ViewFinder.findViewAsType(view, R.id.switchCompat, decode(20, '\u8714', 65).intern(), SwitchCompat.class);
        } catch (NumberFormatException e) {
            throw e;
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        }
    }

    // Decodes length chars of KEY_TABLE starting at offset.
    private static String decode(int length, char key, int offset) {
        int i = 2 % 2;
        int step = flowState + 115;
        flowToggle = step % 128;
        char[] chars = new char[length];
        int index = 0;
        int j = 2 % 2;
        while (index < length) {
            int loopStep = flowState + 27;
            flowToggle = loopStep % 128;
            if (loopStep % 2 == 0) {
                long value = KEY_TABLE[offset >>> index];
                long position = index;
                chars[index] = (char) (int) (value / (position + KEY0) - key);
                index += 10;
            } else {
                // The table char is XORed with index * KEY0 and with key as a long, and the casts
                // to int and then char keep only the low 16 bits.
                chars[index] = (char) (int) (KEY_TABLE[offset + index] ^ index * KEY0 ^ key);
                index++;
            }
        }
        return new String(chars);
    }

    @Override
    public void unbind() {
        SwitchItemView target = this.target;
        if (target == null) {
            // Reached by a second unbind on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.subtitleTextView = null;
        target.switchCompat = null;
    }
}
