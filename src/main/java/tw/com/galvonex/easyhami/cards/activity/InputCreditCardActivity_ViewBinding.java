/*
 * Binds the card-input activity's views to its fields and later clears them. The constructor looks
 * up each view by resource id in the source view, checks it against its expected type, stores it
 * on the target, and attaches a click listener to the save button. The description strings and
 * class names for these lookups come from decode. Any failure, checked or not, leaves the
 * constructor through rethrow. unbind may succeed only once per binding, because it nulls the
 * target.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CreditCardCvvInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardExpiryInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView;

public class InputCreditCardActivity_ViewBinding implements Unbinder {
    private static int counterResult = 0;
    private static int counter = 1;
    /**
     * Multiplied by each character's index and XORed into that character during decode.
     */
    private static long decodeKey = -1707446378735796323L;
    private static char[] encodedChars = {};
    private InputCreditCardActivity target;
    private View saveButtonView;

    public InputCreditCardActivity_ViewBinding(InputCreditCardActivity target, View source) {
        try {
            this.target = target;
            target.toolbar = (AppToolbar) ViewFinder.findViewAsType(source, R.id.toolbar, decode(15, '\0', 0).intern(), AppToolbar.class);
            // Class.forName resolves the expected view class from a decoded name and can throw the
            // checked ClassNotFoundException, which is why the whole body sits inside the try.
            target.inputCNo = (CreditCardNoInputItemView) ViewFinder.findViewAsType(source, R.id.inputCNo, decode(16, '\0', 15).intern(), Class.forName(decode(56, '\u4726', 31).intern()));
            target.inputCExpiry = (CreditCardExpiryInputItemView) ViewFinder.findViewAsType(source, R.id.inputCExpiry, decode(20, '\u105c', 87).intern(), Class.forName(decode(60, '\ub0ea', 107).intern()));
            target.inputCCvv = (CreditCardCvvInputItemView) ViewFinder.findViewAsType(source, R.id.inputCCvv, decode(17, '\0', 167).intern(), Class.forName(decode(57, '\0', 184).intern()));
            // The save button is found and cast in two steps so the raw View can be kept in
            // saveButtonView, which unbind needs to detach the listener.
            View view = ViewFinder.findView(source, R.id.saveButton, decode(45, '\0', 241).intern());
            target.saveButton = ViewFinder.castView(view, R.id.saveButton, decode(18, '\0', 286).intern(), Button.class);
            this.saveButtonView = view;
            view.setOnClickListener(new InputCreditCardActivity_ViewBinding$4(this, target));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement only satisfies the compiler and never
            // runs with a returned value.
            throw rethrow(throwable);
        }
    }

    // Decodes a string of the given length from the encoded character table
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        int i = 0;

        while (true) {
            // The loop ends once i reaches length, so a length of zero returns an empty string at
            // once.
            switch (i < length ? 0 : 1) {
                case 1:
                    return new String(chars);
                default:
                    int step = counter + 79;
                    counterResult = step % 128;
                    if (step % 2 != 0) {
                        ;
                    }
                    // The char is XORed with i times the key as a long and with the mask, then cut
                    // to its low 16 bits. At i = 0 only the mask changes the table char.
                    chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
                    ++i;
                    int nextStep = counter + 47;
                    counterResult = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        ;
                    }
            }
        }
    }

    @Override
    public void unbind() {
        InputCreditCardActivity target = this.target;
        // A second unbind, or an unbind after the target was cleared, fails here.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first marks the binding as spent for the check above.
            this.target = null;
            target.toolbar = null;
            target.inputCNo = null;
            target.inputCExpiry = null;
            target.inputCCvv = null;
            target.saveButton = null;
            this.saveButtonView.setOnClickListener((android.view.View.OnClickListener)null);
            this.saveButtonView = null;
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Type erasure makes this cast unchecked, so even a checked throwable propagates unchanged
        // without being declared.
        throw (T) throwable;
    }
}
