/*
 * Sets a SukView's sukTextView to the child of source with id sukTextView, passing ViewFinder a
 * decoded string, and unbind clears that field again. decryptString builds that string from a char
 * payload using the four static keys.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SukView_ViewBinding implements Unbinder {

    private static char keyA = '\u64c4';

    private static char keyB = '\u63d9';

    private static char keyC = '\u1113';

    private static char keyD = '\uc4e6';

    private static int stateA = 0;

    private static int stateB = 1;

    private SukView target;

    // Decodes the payload two chars at a time; the first decoded char holds the string length.
    private static String decryptString(char[] payload) {
        int counter = stateB + 73;
        stateA = counter % 128;
        char[] chars = new char[payload.length];
        int i = 0;
        char[] temp = new char[2];
        // Reads the payload two chars at a time, so its length must be even.
        while (i < payload.length) {
            counter = stateB + 69;
            stateA = counter % 128;
            temp[0] = payload[i];
            temp[1] = payload[i + 1];
            // Decodes each pair in place in temp, then copies it back to the same positions.
            CipherUtil.decryptPair(temp, keyD, keyA, keyC, keyB);
            chars[i] = temp[0];
            chars[i + 1] = temp[1];
            i += 2;
        }
        char length = chars[0];
        // If chars[0] decodes to 5, the result is chars 1 to 5, so the length char and any later
        // chars are dropped.
        return new String(chars, 1, length);
    }

    public SukView_ViewBinding(SukView target, View source) {
        this.target = target;
        target.sukTextView = ViewFinder.findRequiredViewAsType(source, R.id.sukTextView, decryptString(new char[0]).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        SukView target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the field lets a second unbind stop at the null check.
        this.target = null;

        target.sukTextView = null;
    }
}
