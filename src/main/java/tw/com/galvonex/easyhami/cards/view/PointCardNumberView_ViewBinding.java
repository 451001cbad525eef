/*
 * Wires a PointCardNumberView's two child views by ID and later clears them. The constructor finds
 * each required child in the source view, passing a string built by decode as the lookup's
 * description, and stores it in the target's fields. unbind nulls those same fields and its own
 * target reference, so a second unbind throws.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CharMixer;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class PointCardNumberView_ViewBinding implements Unbinder {

    private static char keyChar = '\u7ece';
    private static long keyLong = 0L;
    private static int keyInt = 0;

    private PointCardNumberView target;

    public PointCardNumberView_ViewBinding(PointCardNumberView target, View source) {
        this.target = target;

        target.cardNumberTextView = ViewFinder.findRequiredViewAsType(source, R.id.cardNumberTextView,
                decode(0, new char[]{}, '\u736a', new char[]{}, new char[]{}).intern(), TextView.class);
        target.cardImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardImageView,
                decode(-1272640225, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
    }

    // Decodes an obfuscated string by mixing the key state for each character.
    private static String decode(int offset, char[] seed, char mask, char[] data, char[] key) {
        // Cloning means the edits below and CharMixer.step change only these copies, never the
        // caller's arrays.
        char[] keyState = key.clone();
        char[] seedState = seed.clone();
        keyState[0] ^= mask;
        seedState[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            CharMixer.step(keyState, seedState, i);
            // Each output char XORs the data char with the key-state slot at (i + 3) % 4, so i = 0
            // uses slot 3 and i = 1 uses slot 0, plus the three static fields.
            result[i] = (char) (int) (data[i] ^ keyState[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    @Override
    public void unbind() {
        PointCardNumberView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumberTextView = null;
        target.cardImageView = null;
    }
}
