/*
 * Fills the four view fields of a CardTransactionItemHolder by looking up the transactionItemView,
 * nameTextView, dateTextView and valueTextView ids under a source view through ViewFinder. The
 * text passed with each lookup is built by deriveText from a slice of the static encodedChars
 * table. The constructor must run before populate reads the holder's fields, and unbind drops only
 * this object's reference to the holder, leaving the holder's fields set.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CardTransactionItemModel$CardTransactionItemHolder_ViewBinding implements Unbinder {
  private CardTransactionItemModel.CardTransactionItemHolder target;

  private static char[] encodedChars = {};

  public CardTransactionItemModel$CardTransactionItemHolder_ViewBinding(CardTransactionItemModel.CardTransactionItemHolder target, View source) {
    this.target = target;
    // The string built here is passed only to the first lookup; the other three lookups build
    // their own text inline.
    String description = new String(deriveText(true, new byte[]{}, new int[]{}));
    View view;
    view = ViewFinder.findRequiredView(source, R.id.transactionItemView, description.intern());
    target.transactionItemView = view;
    target.nameTextView = ViewFinder.findRequiredViewAsType(source, R.id.nameTextView, new String(deriveText(false, new byte[]{}, new int[]{})).intern(), TextView.class);
    target.dateTextView = ViewFinder.findRequiredViewAsType(source, R.id.dateTextView, new String(deriveText(false, new byte[]{}, new int[]{})).intern(), TextView.class);

    target.valueTextView = ViewFinder.findRequiredViewAsType(source, R.id.valueTextView, new String(deriveText(1 > 0, null, new int[]{})).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

  /**
   * Reads offset, length, mode and shift from params[0] to params[3] and copies that slice of
   * encodedChars. It then applies up to four steps in a fixed order, each only when its switch is
   * set: flags-based rebuilding, a left rotation by shift, reversal when flag is true, and
   * subtracting mode from every char.
   */
  private static String deriveText(@SuppressWarnings("SameParameterValue") boolean flag, byte[] flags, @SuppressWarnings("SameParameterValue") int[] params) {
    int offset = params[0];
    int length = params[1];
    int mode = params[2];
    int shift = params[3];
    char[] chunk = new char[length];
    System.arraycopy(encodedChars, offset, chunk, 0, length);
    if (flags != null) {
      char[] decoded = new char[length];
      char prev = 0;
      for (int j = 0; j < length; j++) {
        if (flags[j] == 1) {
          // Each char becomes twice the stored char, plus one where flags[j] is 1, minus the
          // previous result (0 at the start). For example, stored {3, 4} with flags {1, 0} gives
          // 7, then 8 - 7 = 1.
          decoded[j] = (char) ((chunk[j] << 1) + 1 - prev);
        } else {
          decoded[j] = (char) ((chunk[j] << 1) - prev);
        }
        prev = decoded[j];
      }
      chunk = decoded;
    }
    if ((shift > 0 ? 1 : 0) != 0) {
      char[] shifted = new char[length];
      System.arraycopy(chunk, 0, shifted, 0, length);
      // Rotates left by shift. For length 5 and shift 2, "abcde" becomes "cdeab": the first two
      // chars move to the end and the rest move to the front.
      System.arraycopy(shifted, 0, chunk, length - shift, shift);
      System.arraycopy(shifted, shift, chunk, 0, length - shift);
    }
    if (flag) {
      char[] reversed = new char[length];
      for (int j = 0; j < length; j++) {
        reversed[j] = chunk[length - j - 1];
      }
      chunk = reversed;
    }
    if (mode > 0) {
      for (int j = 0; j < length; j++) {
        chunk[j] -= mode;
      }
    }
    return new String(chunk);
  }
}
