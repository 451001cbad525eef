/*
 * Binds the reason text view and option button of a SuspendReasonView from a source view and
 * clears both on unbind. The constructor looks each view up through ViewFinder.find with a name
 * produced by decodeText, which deciphers its input two chars at a time using four static key
 * chars.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SuspendReasonView_ViewBinding implements Unbinder {

  /**
   * The Target.
   */
  private SuspendReasonView target;

  /**
   * Instantiates a new Suspend reason view view binding.
   *
   * @param target the target
   * @param source the source
   */
  public SuspendReasonView_ViewBinding(SuspendReasonView target, View source) {
    this.target = target;

    target.reasonTextView = (TextView) ViewFinder.find(source, R.id.reasonTextView, decodeText(new char[]{}).intern(), TextView.class);
    target.optionButton = ViewFinder.find(source, R.id.optionButton, decodeText(new char[]{}).intern(), Button.class);
  }

  // Rolling state for the branch checks.
  private static int stateCounter = 0;
  private static int stateIndex = 1;

  /**
   * Decodes the provided text; the first decoded char holds the length.
   */
  private static String decodeText(final char[] value) {
    int ignored = 2 % 2;
    int step = stateCounter + 103;
    stateIndex = step % 128;
    char[] decoded;
    int index;
    char[] block;
    // The parity of step chooses the start index and block size; only block[0] and block[1] are
    // ever used.
    if (step % 2 != 0) {
      decoded = new char[value.length];
      index = 0;
      block = new char[2];
    } else {
      decoded = new char[value.length];
      index = 1;
      block = new char[5];
    }
    while (index < value.length) {
      step = stateIndex + 19;
      stateCounter = step % 128;
      block[0] = value[index];
      block[1] = value[index + 1];
      // Each pair is passed to CipherUtil.decipher with the four key chars and read back into the
      // same two positions.
      CipherUtil.decipher(block, keyChar4, keyChar1, keyChar3, keyChar2);
      decoded[index] = block[0];
      decoded[index + 1] = block[1];
      index += 2;
    }
    // The first decoded char is read as the length: a value of 3 yields decoded[1] through
    // decoded[3].
    char length = decoded[0];
    return new String(decoded, 1, length);
  }

  private static char keyChar1 = '\ua86e';
  private static char keyChar2 = '\u5bf3';
  private static char keyChar3 = '\u008e';
  private static char keyChar4 = '\u5710';

    @Override
    public void unbind() {
        SuspendReasonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind throw.
        this.target = null;
        target.reasonTextView = null;
        target.optionButton = null;
    }
}
