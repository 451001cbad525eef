/*
 * Binds a CreditCardNoInputItemView's editText and textInputLayout fields to child views of a
 * source view, and nulls them on unbind. Each lookup goes through ViewFinder with a resource ID, a
 * label string from decodeString and the class the view must have. The checked
 * ClassNotFoundException from resolving the editText class escapes unchecked via sneakyThrow.
 * decodeString builds each label from a slice of the static decodeTable. unbind may run only once
 * after construction, because it clears target.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;

import butterknife.Unbinder;

import android.support.design.widget.TextInputLayout;
import app.core.SuggestionTextView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardNoInputItemView_ViewBinding implements Unbinder {
  private CreditCardNoInputItemView target;

  public CreditCardNoInputItemView_ViewBinding(CreditCardNoInputItemView target,
      View source) {
    this.target = target;

    try {
      target.editText = (SuggestionTextView) ViewFinder.findView(source, R.id.editText, decodeString(false, new byte[] {}, new int[] {}).intern(), Class.forName(""));
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
    target.textInputLayout = ViewFinder.findView(source, R.id.textInputLayout, decodeString(false, new byte[] {}, new int[] {}).intern(), TextInputLayout.class);
  }

  // State of the opaque branch predicates.
  private static int stateIndex = 0;
  private static int stateCounter = 1;
  private static char[] decodeTable = {};

  // Decodes an obfuscated string literal from the shared table.
  private static String decodeString(boolean useCoderByte, byte[] coderByte, int[] args) {
    // args must hold at least four ints: slice offset, slice length, amount to subtract, and
    // rotation count; System.arraycopy throws IndexOutOfBoundsException if decodeTable is shorter
    // than offset plus length.
    int offset = args[0];
    int length = args[1];
    int initValue = args[2];
    int rotate = args[3];
    char chars[] = new char[length];
    System.arraycopy(decodeTable, offset, chars, 0, length);

    // Each output char is twice the input char, plus one where the flag byte is 1, minus the
    // previous output char; for example, chars {3, 5} with flags {1, 0} give 7 and then 10 - 7 =
    // 3. coderByte must be at least length long.
    if(coderByte != null) {
      stateCounter = (stateIndex + 5) % 128;
      char newChars[] = new char[length];
      char prev = 0;
      for(int i = 0; i < length; ++i) {
        if(coderByte[i] == 1) {
          newChars[i] = (char) (((chars[i] << 1) + 1) - prev);
        } else {
          newChars[i] = (char) ((chars[i] << 1) - prev);
        }
        prev = newChars[i];
      }
      chars = newChars;
    }

    // Rotates left by rotate places, so "abcde" with rotate 2 becomes "cdeab": the first rotate
    // chars move to the end and the rest shift to the front. rotate must not exceed length.
    if(rotate > 0) {
      char newChars[] = new char[length];
      System.arraycopy(chars, 0, newChars, 0, length);
      System.arraycopy(newChars, 0, chars, length - rotate, rotate);
      System.arraycopy(newChars, rotate, chars, 0, length - rotate);
    }

    // Reverses the chars into a new array, so the reversal happens after the rotation and before
    // the subtraction; changing the order of these passes changes the result.
    if(useCoderByte) {
      char newChars[] = new char[length];
      stateCounter = (stateIndex + 77) % 128;
      for(int i=0; i<length; ++i) {
        stateIndex = (stateCounter + 87) % 128;
        newChars[i] = chars[length - i - 1];
      }
      chars = newChars;
    }

    if(initValue > 0)
    {
      for(int i=0; i<length; ++i) {
        stateCounter = (stateIndex + 43) % 128;
        // Subtraction on a char wraps modulo 65536 rather than going negative.
        chars[i] -= initValue;
      }
    }

    String result = new String(chars);
    stateCounter = (stateIndex + 37) % 128;
    return result;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

    @Override
    public void unbind() {
        CreditCardNoInputItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editText = null;
        target.textInputLayout = null;
    }
}
