/*
 * Links the three child views of a SetDefaultButtonView to its fields by resource id, passing
 * ViewFinder a string decoded at runtime along with each id. unbind later sets those fields back
 * to null.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.StringCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SetDefaultButtonView_ViewBinding implements Unbinder {
    private static long sKey = -3241711039096044130L;
    private SetDefaultButtonView boundView;

    public SetDefaultButtonView_ViewBinding(SetDefaultButtonView target, View source) {
        this.boundView = target;
        String encrypted = decrypt(new char[]{});
        target.titleTextView = ViewFinder.findViewAsType(source, R.id.titleTextView, encrypted.intern(), TextView.class);
        target.subtitleTextView = ViewFinder.findViewAsType(source, R.id.subtitleTextView, decrypt(new char[]{}).intern(), TextView.class);
        target.setupButton = ViewFinder.findViewAsType(source, R.id.setupButton, decrypt(new char[]{}).intern(), Button.class);
    }

    @Override
    public void unbind() {
        SetDefaultButtonView target = this.boundView;
        if (target == null) {
            return;
        }
        // Cleared before the fields so that a second unbind call stops at the null check above.
        this.boundView = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.setupButton = null;
    }

    // The first four decoded chars act as a rolling xor key for the rest.
    private static String decrypt(char[] charArray) {
        // After StringCipher.decode with the static key, each char from index 4 on is also xored
        // with (index - 4) * key, and the char cast keeps only the low 16 bits of that product; at
        // index 4 this term is zero.
        long key = sKey;
        char[] decoded = StringCipher.decode(key, charArray);
        int index = 4;
        while (true) {
            if (!(index < decoded.length)) {
                // Leaves out the four key chars, so the result is four chars shorter than the
                // decoded array.
                return new String(decoded, 4, decoded.length - 4);
            }
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ ((index - 4) * key));
            index++;
        }
    }
}
