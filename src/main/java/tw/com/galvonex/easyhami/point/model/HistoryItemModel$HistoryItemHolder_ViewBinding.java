/*
 * Connects a HistoryItemHolder to the views of an inflated row. The constructor looks up six
 * required views by resource ID under the source view and stores them in the holder's fields, and
 * unbind clears them again. The target reference is the shared state: unbind works once, after
 * which target is null and a second call throws. decodeName builds the description string passed
 * with each lookup by copying from a static character table and reshaping the copy in up to four
 * steps chosen by its arguments.
 */
package tw.com.galvonex.easyhami.point.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class HistoryItemModel$HistoryItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private HistoryItemModel.HistoryItemHolder target;

  public HistoryItemModel$HistoryItemHolder_ViewBinding(HistoryItemModel.HistoryItemHolder target, View source) {
    this.target = target;

    // Each field is filled by a lookup of its resource ID under source, and the typed lookups also
    // take the class the field is declared as.
    target.itemView = ViewFinder.findRequiredView(source, R.id.itemView, decodeName(false, new byte[]{}, new int[]{}).intern());
    target.nameTextView = ViewFinder.findRequiredViewAsType(source, R.id.nameTextView, decodeName(false, new byte[]{}, new int[]{}).intern(), TextView.class);
    // This is the only lookup that passes true, so only its string is reversed in decodeName.
    target.itemImageView = ViewFinder.findRequiredViewAsType(source, R.id.itemImageView, decodeName(true, new byte[]{}, new int[]{}).intern(), ImageView.class);
    target.dateTextView = ViewFinder.findRequiredViewAsType(source, R.id.dateTextView, decodeName(false, new byte[]{}, new int[]{}).intern(), TextView.class);
    target.statusTextView = ViewFinder.findRequiredViewAsType(source, R.id.statusTextView, decodeName(false, new byte[]{}, new int[]{}).intern(), TextView.class);
    target.pointTextView = ViewFinder.findRequiredViewAsType(source, R.id.pointTextView, decodeName(false, new byte[]{}, new int[]{}).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    HistoryItemModel.HistoryItemHolder target = this.target;
    // The null check comes before clearing the fields, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.nameTextView = null;
    target.itemImageView = null;
    target.dateTextView = null;
    target.statusTextView = null;
    target.pointTextView = null;
  }

  /**
   * These static counters are shared by every decodeName call; they set the first last_char and
   * which branch the mode step takes.
   */
  private static int rotateSeed = 0;
  private static int rotateIndex = 1;
  private static char[] charTable = {};
  private static String decodeName(boolean enabled, byte[] keys, int[] params) {
    // [0] int offset,[1] int length,[2] int mode,[3] int shiftNum
    int offset = params[0];
    int length = params[1];
    int mode = params[2];
    int shiftNum = params[3];

    char[] outs = new char[length];
    System.arraycopy(charTable, offset, outs, 0, length);

    if (null != keys) {
      int keyStep = rotateSeed + 49;
      rotateIndex = keyStep % 128;

      char[] temp = new char[length];
      // Each output character is twice the input plus its key bit, minus the previous output; for
      // example, with input 65, key bit 1 and last_char 0, the result is 131.
      char last_char = keyStep % 2 == 0 ? (char)1 : (char)0;
      for (int i = 0; i < length; i++) {
        if (keys[i] == 1) {
          temp[i] = (char) (((outs[i] << 1) +1) - last_char);
        }else{
          temp[i] = (char) ((outs[i] << 1) - last_char);
        }
        last_char = temp[i];

        int loopStep = rotateIndex + 17;
        rotateSeed = loopStep % 128;
      }
      outs = temp;
    }

    // This rotates left by shiftNum, so "abcde" with shift 2 becomes "cdeab"; shiftNum must not
    // exceed length.
    if (shiftNum > 0) {
      char[] temp = new char[length];
      System.arraycopy(outs, 0, temp, 0, length);
      System.arraycopy(temp, 0, outs, length - shiftNum, shiftNum);
      System.arraycopy(temp, shiftNum, outs, 0, length - shiftNum);
    }

    if (enabled) {
      int reverseStep = rotateSeed + 23;
      rotateIndex = reverseStep % 128;

      char[] temp = new char[length];
      for (int i = 0; i < length; i++) {
        temp[i] = outs[length - i - 1];
      }
      outs = temp;

      int endStep = rotateSeed + 21;
      rotateIndex = endStep % 128;
    }

    // rotateIndex does not change inside this loop, so modeStep has the same parity on every pass
    // and all visited characters take the same branch.
    if (mode > 0) {
      int i = 0;
      while (i < length) {
        int modeStep = rotateIndex + 61;
        rotateSeed = modeStep % 128;

        if (modeStep % 2 != 0) {
          outs[i] >>= params[3];
          i += 71;
          continue;
        }
        outs[i] -= params[2];
        i++;
      }
    }

    return new String(outs);
  }
}
