/*
 * Binds three child views of a SingleLineTermCheckBoxItemView: the constructor looks each one up
 * in the given source view and stores it in the target's fields, and unbind later clears them.
 * Each lookup also passes a description string built by decodePairs. The target reference is the
 * only per-instance state; once unbind sets it to null, a second unbind call throws.
 */
package tw.com.galvonex.easyhami.application.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SingleLineTermCheckBoxItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private SingleLineTermCheckBoxItemView target;

  public SingleLineTermCheckBoxItemView_ViewBinding(SingleLineTermCheckBoxItemView target,
      View source) {
    this.target = target;

    target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.checkBox, decodePairs(new char[]{}).intern(), CheckBoxView.class);
    target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decodePairs(new char[]{}).intern(), TextView.class);
    target.showMoreImageView = ViewFinder.findRequiredViewAsType(source, R.id.showMoreImageView, decodePairs(new char[]{}).intern(), ImageView.class);
  }

  private static int stateA = 0;
  private static int stateB = 1;

  private static char keyA = (char) 0x37c1;

  private static char keyB = (char) 0x3c6b;

  private static char keyC = (char) 0x2c16;

  private static char keyD = (char) 0x38df;

  // Decodes the input two characters at a time; the first decoded character holds the length.
  private static String decodePairs(char[] encoded) {
    // Input is consumed two characters per step, so encoded must have an even length, because
    // index + 1 is read on every pass.
    final int size = 2;
    char[] target;
    

    int index = 0;
    char[] temp = new char[size];
    stateB = (stateA + 17) % 128;
    
    if (stateB % 2 == 0) {
      target = new char[encoded.length];
    } else target = new char[encoded.length];
    
    while (index < encoded.length) {
      stateB = (stateA + 43) % 128;
      if (stateB % 2 == 0) {
        temp[0] = encoded[index];
        temp[1] = encoded[index + 1];
      }
      else {
         temp[0] = encoded[index];
        temp[1] = encoded[index + 1];
      }
      // The pair goes in with the four key characters, and the result is read back out of temp
      // after the call.
      CipherUtil.transform(temp, keyD, keyA, keyC, keyB);
      target[index] = temp[0];
      target[index + 1] = temp[1];
      index += size;
    }
    // The first output character is a length, not text: if target[0] is 3, the string is built
    // from target[1] through target[3].
    return new String(target, 1, (int) target[0]);
  }

  @Override
  public void unbind() {
    SingleLineTermCheckBoxItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so a later unbind call on this binder fails at
    // the null check.
    this.target = null;

    target.checkBox = null;
    target.titleTextView = null;
    target.showMoreImageView = null;
  }
}
