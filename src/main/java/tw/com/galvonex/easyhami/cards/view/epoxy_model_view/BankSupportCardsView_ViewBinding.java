/*
 * Binds the seven card-logo image views of a BankSupportCardsView to the views with matching ids
 * under a source view. Each lookup gets a description string that decode builds from its arguments
 * and the static keys. The binding keeps the target until unbind clears it.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import app.core.CharMixer;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class BankSupportCardsView_ViewBinding implements Unbinder {
    private static char keyChar = '\0';
    private static long keyLong = -7534895772191204418L;
    private static int keyInt = 0;
    /**
     * Set by the constructor and cleared by unbind.
     */
    private BankSupportCardsView target;

    public BankSupportCardsView_ViewBinding(BankSupportCardsView target, View source) {
        this.target = target;

        // Each decoded text is interned before being passed on, so equal texts share one String
        // instance.
        target.bankImageView = ViewFinder.findRequiredViewAsType(source, R.id.bankImageView, decode(884273914, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.mcImageView = ViewFinder.findRequiredViewAsType(source, R.id.mcImageView, decode(-325420613, new char[]{}, '\u532e', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.visaImageView = ViewFinder.findRequiredViewAsType(source, R.id.visaImageView, decode(-1889759265, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.debitImageView = ViewFinder.findRequiredViewAsType(source, R.id.debitImageView, decode(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.icashImageView = ViewFinder.findRequiredViewAsType(source, R.id.icashImageView, decode(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.ipassImageView = ViewFinder.findRequiredViewAsType(source, R.id.ipassImageView, decode(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
        target.easyImageView = ViewFinder.findRequiredViewAsType(source, R.id.easyImageView, decode(-1621446928, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), ImageView.class);
    }

    // Restores an encoded string: the state is mixed with the seed before each character is unmasked
    private static String decode(int shift, char[] seed, char mask, char[] data, char[] state) {
        // Both arrays are cloned, so the changes made below and by CharMixer.mix land only on the
        // copies and leave the caller's arrays as they were.
        char[] stateCopy = state.clone();
        char[] seedCopy = seed.clone();
        stateCopy[0] ^= mask;
        seedCopy[2] += (char) shift;
        int length = data.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            CharMixer.mix(stateCopy, seedCopy, i);
            // Each output character XORs its data character with one state slot and the three
            // static keys, then keeps the low 16 bits. The slot index (i + 3) % 4 cycles, so i = 0
            // reads slot 3 and i = 1 reads slot 0.
            result[i] = (char) (int) (data[i] ^ stateCopy[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    @Override
    public void unbind() {
        // Dropping the reference lets the bound view be released even while this binding object is
        // still held.
        target = null;
    }
}
