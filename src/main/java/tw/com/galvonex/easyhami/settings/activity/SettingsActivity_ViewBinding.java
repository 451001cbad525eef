/*
 * Binds the toolbar and recycler view of SettingsActivity with the same ViewFinder lookup pattern,
 * using interned description strings from decode. Here decode first passes its input through
 * StringCipher.decode with the static cipherKey, then unscrambles the result with a four-char
 * repeating key. unbind nulls both fields and throws if the binding was already cleared.
 */
package tw.com.galvonex.easyhami.settings.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.StringCipher;
import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Used both by StringCipher.decode and as the position-scaled term in the XOR loop.
     */
    private static long cipherKey = 6127644722962032738L;
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decode(new char[0]).intern(), AppToolbar.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, decode(new char[0]).intern(), RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }

    // The first four chars act as a key; the rest are XORed with it and a position-scaled constant
    private static String decode(char[] input) {
        try {
            try {
                int parity = 2 % 2;
            } catch (Exception e) {
                throw e;
            }
            try {
                branchCounter = (branchSeed + 119) % 128;
                char[] chars = StringCipher.decode(cipherKey, input);
                // Starts at 4 because chars 0 to 3 act as the key, and i % 4 cycles through them.
                int i = 4;
                branchCounter = (branchSeed + 49) % 128;
                if ((branchSeed + 49) % 2 != 0) {
                }
                int parityCheck = 2 % 2;
                while (i < chars.length) {
                    // For i = 4 the scaled term is zero, so only key char 0 is applied; the cast
                    // to char keeps the low 16 bits.
                    int value = (int) (((long) chars[i] ^ (long) chars[i % 4]) ^ ((long) (i - 4) * cipherKey));
                    chars[i] = (char) value;
                    i++;
                }
                // The four key chars are left out, so the result has chars.length - 4 chars.
                String result = new String(chars, 4, chars.length - 4);

                branchCounter = (branchSeed + 97) % 128;
                if ((branchSeed + 97) % 2 != 0) {
                    int trap = 73 / 0;
                    return result;
                } else {
                    return result;
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Passes every caught throwable on through sneakyThrow, so checked ones escape without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable object is thrown; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
