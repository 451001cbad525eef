/*
 * Checks that the three auto-created form models of an InputCreditCardController (CVV, expiry,
 * card number) are not swapped or re-identified outside a reset. Each resetAutoModels call first
 * compares the controller's current fields with the copies this helper saved last time, then
 * builds fresh models with fixed ids -1, -2 and -3, then saves the new references. A mismatch in
 * reference or id throws IllegalStateException with a message built from decoded strings. Static
 * counters, kept in the range 0 to 127, are updated throughout and choose between branches.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import app.core.CipherUtil;
import app.core.ExpiryInputEditModel;
import app.core.InputEditItemModel;

public class InputCreditCardController_EpoxyHelper extends ControllerHelper<InputCreditCardController> {
    /**
     * The controller whose cvvView, expiryView and cardNumberView fields are read and overwritten;
     * fixed for the helper's lifetime.
     */
    private final InputCreditCardController controller;
    // Counters that drive the opaque branches below
    private static int branchSeed = 0;
    private static char cipherKey4 = '\u5f23';
    private static int branchState = 1;
    // Keys handed to the string decoder
    private static char cipherKey1 = '\u964b';
    private static char cipherKey2 = '\u4480';
    private static char cipherKey3 = '\ub6ea';
    /**
     * References saved by saveModelsForNextValidation. They are null before the first reset, so
     * the first validation compares null with the controller's fields.
     */
    private EpoxyModel expiryView;
    private EpoxyModel cardNumberView;
    private EpoxyModel cvvView;

    public InputCreditCardController_EpoxyHelper(InputCreditCardController controller) {
        this.controller = controller;
    }

    /**
     * Order matters: validation must run before the fields are replaced, and saving must run after
     * all three are assigned, or the next check would compare against a partial set.
     */
    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();
        this.controller.cvvView = new InputEditItemModel();
        // Example: with branchSeed 0, seed is 49, so branchState becomes 49 and the odd seed takes
        // the first branch.
        int seed = branchSeed + 49;
        branchState = seed % 128;
        if ((seed % 2 == 0 ? 'M' : 'K') != 'M') {
            this.controller.cvvView.id(-1L);
        } else {
            this.controller.cvvView.id(-1L);
            ((InputCreditCardController_EpoxyHelper) null).superHashCode();
        }
        this.controller.expiryView = new ExpiryInputEditModel();
        // The ids -1, -2 and -3 set here are the exact values validateSameModel expects for each
        // model on the next reset.
        this.controller.expiryView.id(-2L);
        this.controller.cardNumberView = new InputEditItemModel();
        int seed2 = branchSeed + 15;
        branchState = seed2 % 128;
        int parity = seed2 % 2;
        this.controller.cardNumberView.id(-3L);
        if (parity != 0) {
            ((InputCreditCardController_EpoxyHelper) null).superHashCode();
        }
        // Stores the new references so the following reset can detect any reassignment made in
        // between.
        saveModelsForNextValidation();
        int seed3 = branchSeed + 31;
        branchState = seed3 % 128;
    }

    /**
     * Runs the reference-and-id check for each of the three models, then the inherited Epoxy check
     * that model hash codes are unchanged.
     */
    private void validateModelsHaveNotChanged() {
        int cn = branchState + 35;
        branchSeed = cn % 128;
        EpoxyModel epoxyModel = this.cvvView;
        EpoxyModel epoxyModel2 = this.controller.cvvView;
        cn = branchSeed + 83;
        branchState = cn % 128;

        validateSameModel(epoxyModel, epoxyModel2, decodeChars(new char[]{}).intern(), -1);
        cn = branchState + 5;
        branchSeed = cn % 128;
        if (cn % 2 == 0) {
            epoxyModel = this.expiryView;
            epoxyModel2 = this.controller.expiryView;
        } else {
            epoxyModel = this.expiryView;
            epoxyModel2 = this.controller.expiryView;
            int length = ((Object[]) null).length;
        }
        cn = branchState + 37;
        branchSeed = cn % 128;
        validateSameModel(epoxyModel, epoxyModel2, decodeChars(new char[]{}).intern(), -2);
        cn = branchState + 115;
        branchSeed = cn % 128;

        EpoxyModel epoxyModel3 = this.cardNumberView;
        EpoxyModel epoxyModel4 = this.controller.cardNumberView;

        int i2 = branchSeed + 5;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            validateSameModel(epoxyModel3, epoxyModel4, decodeChars(new char[]{}).intern(), 81);
        } else {
            validateSameModel(epoxyModel3, epoxyModel4, decodeChars(new char[]{}).intern(), -3);
        }
        validateModelHashCodesHaveNotChanged(this.controller);
        int last = branchState + 5;
        branchSeed = last % 128;
    }

    /**
     * Fails if the two references differ. If both are null, the id check is skipped and the call
     * passes. Otherwise, the current model's id must equal i. The message argument is placed
     * inside the exception text between decoded fragments.
     */
    private void validateSameModel(EpoxyModel epoxyModel, EpoxyModel epoxyModel2, String message, int i) {
        int x1 = branchState + 1;
        branchSeed = x1 % 128;
        if (x1 % 2 != 0) {
            int zero = 86 / 0;
        }
        // Identity comparison, not equals: a new model with the same content still counts as
        // changed.
        if (epoxyModel != epoxyModel2) {
            throw new IllegalStateException(decodeChars(new char[]{}).intern() + controller.getClass().getSimpleName()
                    + decodeChars(new char[]{}).intern() + message + decodeChars(new char[]{}).intern());
        }
        // Only non-null models have their id compared, so a missing model is accepted when the
        // saved copy was also missing.
        if (epoxyModel2 != null) {
            int x = branchState + 87;
            branchSeed = x % 128;
            boolean mismatch;
            if (x % 2 != 0) {
                long id = epoxyModel2.id();
                ((InputCreditCardController_EpoxyHelper) null).superHashCode();
                mismatch = id != (long) i;
            } else {
                mismatch = epoxyModel2.id() != (long) i;
            }
            if (mismatch) {
                String actual = new StringBuilder().append(decodeChars(new char[]{}).intern()).append(controller.getClass().getSimpleName()).append(decodeChars(new char[]{}).intern()).append(message).append(decodeChars(new char[]{}).intern()).toString();
                throw new IllegalStateException(actual);
            }
        }
        int x2 = branchState + 23;
        branchSeed = x2 % 128;
        if (x2 % 2 != 0) {
            int zero = 37 / 0;
        }
    }

    private void saveModelsForNextValidation() {
        // Copies the controller's current references into this helper's fields; nothing is cloned.
        int x3 = branchState + 89;
        branchSeed = x3 % 128;
        this.cvvView = controller.cvvView;
        int x4 = branchState + 29;
        branchSeed = x4 % 128;
        this.expiryView = controller.expiryView;
        this.cardNumberView = controller.cardNumberView;
        if (x4 % 2 != 0) {
            ((InputCreditCardController_EpoxyHelper) null).superHashCode();
        }
        int x5 = branchState + 121;
        branchSeed = x5 % 128;
    }

    // Decodes an encoded string two chars at a time; the first decoded char holds the length
    private static String decodeChars(char[] array) {
        // Chooses a start index of 0 or 1 from the counter parity. It then decodes the input two
        // chars at a time with CipherUtil.decode and the four static keys, writing each decoded
        // pair back to the same positions.
        int seed = branchState + 43;
        branchSeed = seed % 128;
        int N = array.length;
        char[] result = new char[N];
        int i;
        char[] chars;
        if (seed % 2 != 0) {
            i = 1;
            chars = new char[3];
        } else {
            i = 0;
            chars = new char[2];
        }
        while (i < N) {
            int step = branchSeed + 125;
            branchState = step % 128;
            chars[0] = array[i];
            chars[1] = array[i+1];

            CipherUtil.decode(chars, cipherKey1, cipherKey2, cipherKey3, cipherKey4);

            result[i] = chars[0];
            result[i+1] = chars[1];
            i+=2;
        }
        // The first decoded char is the length of the text that follows. For example, a value of 3
        // yields the string formed by result[1] to result[3].
        int length = result[0];
        return new String(result, 1, length);
    }

    private int superHashCode() {
        // Returns the hash code from the superclass implementation rather than any override in
        // this class.
        return super.hashCode();
    }
}
