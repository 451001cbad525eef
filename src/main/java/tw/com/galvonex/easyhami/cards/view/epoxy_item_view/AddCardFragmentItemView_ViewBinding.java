/*
 * Wires an AddCardFragmentItemView to its inflated children. The constructor looks up three
 * required views in source by id, typed as ImageView or TextView, and stores them in the target's
 * fields. Each lookup is paired with a string built by decodeString. unbind reverses this by
 * clearing the fields and the target reference, and it can succeed only once per binding.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_item_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class AddCardFragmentItemView_ViewBinding implements Unbinder {
    // Counters updated on every decode; the parity of each update selects the branch taken.
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    private static int charShift = 106;
    /**
     * Held until unbind, which sets it to null to mark the binding as released.
     */
    private AddCardFragmentItemView target;

    public AddCardFragmentItemView_ViewBinding(AddCardFragmentItemView target, View source) {
        this.target = target;
        // The decoded text is interned, so equal strings share one String instance.
        target.cardImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardImageView, decodeString(5, false, 21, new char[]{}, 197).intern(), ImageView.class);
        target.descTextView = ViewFinder.findRequiredViewAsType(source, R.id.descTextView, decodeString(16, false, 20, new char[]{}, 199).intern(), TextView.class);
        target.cardItemAddImageView = ViewFinder.findRequiredViewAsType(source, R.id.IV_cardItemAdd, decodeString(15, true, 28, new char[]{}, 198).intern(), ImageView.class);
    }

    public void unbind() {
        AddCardFragmentItemView target = this.target;
        if (target != null) {
            this.target = null;
            target.cardImageView = null;
            target.descTextView = null;
            target.cardItemAddImageView = null;
            return;
        }
        // Reached on a second call, because the first call already set target to null.
        throw new IllegalStateException();
    }

    // Shifts each char, rotates the result left by off and optionally reverses it.
    private static String decodeString(int off, boolean param, int len, char[] in, int key) {
        // Each output char is in[i] + key - charShift, computed in char arithmetic, so it wraps
        // modulo 65536.
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (in[i] + key);
            out[i] = (char) (out[i] - charShift);
        }
        // Rotates left by off. The chars from index off move to the front and the first off chars
        // move to the end, so with len 5 and off 2, abcde becomes cdeab.
        if (off > 0) {
            char[] out2 = new char[len];
            System.arraycopy(out, 0, out2, 0, len);
            System.arraycopy(out2, 0, out, len - off, off);
            System.arraycopy(out2, off, out, 0, len - off);
        }
        // Without the reverse flag, the rotated chars are returned as they are.
        if (!param) {
            return new String(out);
        }
        char c = (char) ((branchCounter + 23) % 128);
        branchSeed = c;
        if (c % 2 == 0) {
        }
        char[] out3 = new char[len];
        int i2 = 0;
        char c2 = (char) ((branchCounter + 13) % 128);
        branchSeed = c2;
        if (c2 % 2 == 0) {
        }
        while (i2 < len) {
            char c3 = (char) ((branchSeed + 17) % 128);
            branchCounter = c3;
            switch (c3 % 2 != 0 ? '_' : 'Q') {
                case '_':
                    out3[i2] = out[(len >> i2) - 1];
                    i2 += 114;
                    break;
                default:
                    // Reverses the rotated chars, so with len 3, out3 takes out[2], out[1] and
                    // out[0].
                    out3[i2] = out[(len - i2) - 1];
                    i2++;
                    break;
            }
        }
        out = out3;
        return new String(out);
    }
}
