/*
 * Binds a CreditCardExpiryInputItemView's editText and textInputLayout fields to child views of a
 * source view, and clears them again on unbind. The constructor looks up each view by resource ID
 * through ViewFinder, passing a label string built by decodeChars and the class the view must
 * have. A ClassNotFoundException from resolving the editText's class is rethrown unchecked through
 * sneakyThrow. unbind works once per binding: it nulls target, so a second call throws
 * IllegalStateException.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;

import butterknife.Unbinder;

import android.support.design.widget.TextInputLayout;
import app.core.SuggestionTextView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardExpiryInputItemView_ViewBinding implements Unbinder {
  private CreditCardExpiryInputItemView target;

  public CreditCardExpiryInputItemView_ViewBinding(CreditCardExpiryInputItemView target,
      View source) {
    // Kept so that unbind can later null the same two fields.
    this.target = target;

    try {
      target.editText = (SuggestionTextView) ViewFinder.findView(source, R.id.editText, decodeChars(new char[]{}).intern(), Class.forName(""));
    } catch (ClassNotFoundException e) {
      // sneakyThrow throws before it returns; its RuntimeException return type lets this be
      // written as a throw, so the compiler treats the branch as ending here.
      throw sneakyThrow(e);
    }
    target.textInputLayout = ViewFinder.findView(source, R.id.textInputLayout, decodeChars(new char[]{}).intern(), TextInputLayout.class);
  }

  // State of the opaque branch predicates; both values keep their parity.
  private static int stateIndex = 0;
  private static int stateCounter = 1;
  private static long decodeKey = -7488020263126993302L;

  // Decodes an obfuscated string literal; the first char is the key.
  private static String decodeChars(char[] chars) {
    // The parity of next picks how the output lines up with the input: with stateCounter 1, next
    // is 70 and even, so out is one char shorter than chars and the loop starts at 1, writing
    // chars[1] to out[0].
    int next = stateCounter + 69;
    stateIndex = next % 128;
    char key;
    char[] out;
    int i;
    if (next % 2 != 0) {
      key = chars[0];
      out = new char[chars.length];
      i = 0;
    } else {
      key = chars[0];
      out = new char[chars.length - 1];
      i = 1;
    }
    for (; i < chars.length; i++) {
      stateCounter = (stateIndex + 17) % 128;
      // Precedence groups this as chars[i] ^ (i * key) ^ decodeKey, and the char cast keeps the
      // low 16 bits; the key at index 0 is never copied to the output.
      out[i - 1] = (char) (chars[i] ^ i * key ^ decodeKey);
    }
    String result = new String(out);
    next = stateIndex + 17;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return result;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

    @Override
    public void unbind() {
        CreditCardExpiryInputItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so that any repeated call fails at the null check above.
        this.target = null;
        target.editText = null;
        target.textInputLayout = null;
    }
}
