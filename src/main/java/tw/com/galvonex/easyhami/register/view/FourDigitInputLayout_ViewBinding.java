/*
 * Binds the child views of a FourDigitInputLayout. The constructor looks up a hidden EditText,
 * four DigitView instances and a hint TextView under the given root view, and stores them straight
 * into the layout's fields. Each lookup is given a string from decryptChars. The DigitView type is
 * loaded by name through Class.forName, so a missing class surfaces as ClassNotFoundException,
 * which rethrow passes on unchecked. decryptChars and the static counters it updates are shared by
 * every binding.
 */
package tw.com.galvonex.easyhami.register.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.StringCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class FourDigitInputLayout_ViewBinding implements Unbinder {

    /**
     * Holds the layout this binding filled in.
     */
    private FourDigitInputLayout layout;

    public FourDigitInputLayout_ViewBinding(FourDigitInputLayout layout, View view) {
        try {
            this.layout = layout;
            layout.invisibleEditText = ViewFinder.findView(view, R.id.invisibleEditText, decryptChars(new char[]{}).intern(), EditText.class);
            // The DigitView type comes from Class.forName on a decoded name, so this call can
            // throw ClassNotFoundException; the found view is cast back to DigitView.
            layout.digitView1 = (DigitView) ViewFinder.findView(view, R.id.digitView1, decryptChars(new char[]{}).intern(), Class.forName(decryptChars(new char[]{}).intern()));
            layout.digitView2 = (DigitView) ViewFinder.findView(view, R.id.digitView2, decryptChars(new char[]{}).intern(), Class.forName(decryptChars(new char[]{}).intern()));
            layout.digitView3 = (DigitView) ViewFinder.findView(view, R.id.digitView3, decryptChars(new char[]{}).intern(), Class.forName(decryptChars(new char[]{}).intern()));
            layout.digitView4 = (DigitView) ViewFinder.findView(view, R.id.digitView4, decryptChars(new char[]{}).intern(), Class.forName(decryptChars(new char[]{}).intern()));
            layout.hintTextView = ViewFinder.findView(view, R.id.hintTextView, decryptChars(new char[]{}).intern(), TextView.class);
        } catch (ClassNotFoundException e) {
            // rethrow never returns normally; the leading throw only tells the compiler that this
            // path ends here.
            throw rethrow(e);
        }
    }

    @Override
    public void unbind() {

    }

    // Control-flow counters.
    private static int decodeStep = 1;
    private static int decodeCursor = 0;

    private static long decodeKey = -6184568799551417471L;

    // Decodes an obfuscated string; the first four chars act as a rolling key and are dropped.
    private static String decryptChars(final char[] chars) {
        try {
            int stepValue = decodeStep;
            int stepMask = decodeStep;
            // This equals (decodeStep + 89) % 128, since twice (a | b) minus (a ^ b) is a + b;
            // from the start value 1 it gives 90.
            decodeCursor = (((stepValue | 89) << 1) - (stepMask ^ 89)) % 128;
        } catch (Exception e) {
            throw e;
        }

        char[] decoded = StringCipher.decrypt(decodeKey, chars);

        // decodeCursor is not changed inside the loop, so the same branch is taken at every
        // position; with decodeCursor 90, next is 213, which is odd, so each char from index 4 on
        // is XORed and i steps by one.
        for (int i = 4;;) {
            if (i >= decoded.length) {
                return new String(decoded, 4, decoded.length - 4);
            }

            int next = decodeCursor + 123;
            decodeStep = next % 128;
            if (next % 2 == 0) {
                decoded[i] = (char) ((decoded[i] & decoded[i * 4]) % ((i >> 3) - decodeKey));
                i += 75;
            } else {
                decoded[i] ^= decoded[i % 4] ^ (i - 4) * decodeKey;
                i++;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes
        // through without a throws clause.
        throw (T) thrown;
    }
}
