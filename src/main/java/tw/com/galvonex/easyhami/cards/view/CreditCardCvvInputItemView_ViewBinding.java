/*
 * Binds a suggestion text field and its TextInputLayout onto a CVV input item, and clears both on
 * unbind. Each lookup's string argument comes from decodeString. The editText type comes from
 * Class.forName, whose checked exception is rethrown unchecked. decodeString passes input pairs
 * through CipherUtil.mix with four static keys and reads the length from the first result
 * character.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.SuggestionTextView;
import android.support.design.widget.TextInputLayout;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardCvvInputItemView_ViewBinding implements Unbinder
{
    private CreditCardCvvInputItemView target;

    public CreditCardCvvInputItemView_ViewBinding(CreditCardCvvInputItemView target, View view)
    {
        try
        {
            this.target = target;

            // A cast is required because the class comes from Class.forName, unlike
            // textInputLayout below, which uses a class literal.
            target.editText = (SuggestionTextView) ViewFinder.findRequiredViewAsType(
                    view,
                    R.id.editText,
                    decodeString(new char[]{}).intern(),
                    Class.forName(""));

            target.textInputLayout = ViewFinder.findRequiredViewAsType(
                    view,
                    R.id.textInputLayout,
                    decodeString(new char[]{}).intern(),
                    TextInputLayout.class);
        }
        catch (ClassNotFoundException e)
        {
            throw rethrow(e);
        }
    }

    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * The four keys go to CipherUtil.mix in the order keyD, keyA, keyC, keyB.
     */
    private static char keyA = '\ub4d4';
    private static char keyB = '\u41af';
    private static char keyC = '\u6579';
    private static char keyD = '\u1f98';

    // Decodes the input two characters at a time; the first decoded character is the string length.
    private static String decodeString(char[] input)
    {
        // out matches input in length; pairs are read as input[i] and input[i + 1], so input must
        // have even length.
        char[] out = new char[input.length];
        int i = 0;
        char[] pair = new char[2];

        int step = seedA + 41;
        seedB = step % 128;

        while (i < input.length) {
            step = seedA + 99;
            seedB = step % 128;

            pair[0] = input[i];
            pair[1] = input[i + 1];

            // mix rewrites pair in place, so its two slots are copied out right after.
            CipherUtil.mix(pair, keyD, keyA, keyC, keyB);

            out[i] = pair[0];
            out[i + 1] = pair[1];

            i += 2;
        }

        // For example, out[0] of 5 with eight characters returns characters 1 through 5; a count
        // above out.length - 1, or an empty input, throws an index exception.
        int length = out[0];
        return new String(out, 1, length);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    @Override
    public void unbind() {
        CreditCardCvvInputItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editText = null;
        target.textInputLayout = null;
    }
}
