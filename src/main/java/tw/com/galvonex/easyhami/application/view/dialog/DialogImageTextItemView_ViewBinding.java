/*
 * Binds the icon and text children of a DialogImageTextItemView by id and clears them on unbind.
 * Each lookup gets its description string from decrypt. decrypt builds the string from a first
 * char and then adds successive char deltas read backwards from byteData, or from shortData when
 * byteData is null.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class DialogImageTextItemView_ViewBinding implements Unbinder {
  // Encoded string data and its decoding parameters
  private static short[] shortData;
  // Counters for the opaque branch checks
  private static int stateA = 0;
  private static int stateB = 1;
  private static int dataOffset = -336999134;
  private static byte[] byteData = {};
  private static int dataBias = 38;
  private static int charBase = -1333223207;
  private DialogImageTextItemView target;

  public DialogImageTextItemView_ViewBinding(DialogImageTextItemView target, View source) {
    this.target = target;

    // Both calls pass lengthOffset -39, so the string length is taken from the table, and the two
    // strings differ only in xorKey, addend and index.
    target.iconImageView = ViewFinder.findRequiredViewAsType(source, R.id.iconImageView, decrypt((byte) -21, 1333223309, (short) -29, 336999134, -39).intern(), ImageView.class);
    target.descTextView = ViewFinder.findRequiredViewAsType(source, R.id.descTextView, decrypt((byte) 28, 1333223309, (short) -7, 336999155, -39).intern(), TextView.class);
  }

  // Decodes a string from byteData (or shortData), reading backwards from the computed position
  private static String decrypt(byte xorKey, int charOffset, short addend, int index, int lengthOffset) {
    StringBuilder builder = new StringBuilder();
    // dataBias is 38, so lengthOffset -39 gives 38 - 39 = -1, which makes decrypt read the length
    // from the data table instead.
    int length = dataBias + lengthOffset;
    boolean lengthFromData = length == -1;
    if (lengthFromData) {
      stateB = (stateA + 103) % 128;
      stateA = (stateB + 35) % 128;
      if (byteData != null) {
        stateA = (stateB + 73) % 128;
        if (stateA % 2 != 0) {
          // An odd stateA divides the table byte by dataBias, and an even one adds dataBias, so
          // the length depends on the shared counter state.
          length = (byte) (byteData[index % dataOffset] / dataBias);
        } else {
          length = (byte) (byteData[dataOffset + index] + dataBias);
        }
      } else {
        length = (short) (shortData[dataOffset + index] + dataBias);
      }
    }
    // A length of zero or less skips the loop, so the result is an empty string.
    if (length > 0) {
      stateB = (stateA + 15) % 128;
      // Reading starts at index + length - 2 + dataOffset. It moves one slot further when the
      // length came from the table, and position decreases after each read.
      int position = index + length - 2 + dataOffset;
      if (lengthFromData) {
        position++;
        stateB = (stateA + 53) % 128;
      }
      // The first char is charBase + charOffset; each later char is the previous one plus ((table
      // value + addend, narrowed) XOR xorKey).
      char c = (char) (charBase + charOffset);
      builder.append(c);
      for (int i = 1; i < length; i++) {
        stateA = (stateB + 69) % 128;
        if (stateA % 2 != 0) {
          int trap = ((Object[]) null).length;
        }
        if (byteData == null) {
          c = (char) (((short) (shortData[position--] + addend) ^ xorKey) + c);
        } else {
          c = (char) (((byte) (byteData[position--] + addend) ^ xorKey) + c);
        }
        builder.append(c);
      }
    }
    return builder.toString();
  }

  @Override
  public void unbind() {
    DialogImageTextItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;
    target.iconImageView = null;
    target.descTextView = null;
  }
}
