/*
 * Binds a CreditCardOTAMoreChoiceView's titleTextView and showMoreImageView fields to child views
 * of a source view, and nulls them on unbind. Each lookup goes through ViewFinder with a resource
 * ID, a label built by decodeString and the expected view class. decodeString reads backward
 * through a static table, starting at indexOffset plus tableIndex. Each char it appends is the
 * previous char plus a masked table entry. unbind must run at most once, because it clears target
 * first.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardOTAMoreChoiceView_ViewBinding implements Unbinder {
  private CreditCardOTAMoreChoiceView target;

  public CreditCardOTAMoreChoiceView_ViewBinding(CreditCardOTAMoreChoiceView target,
      View source) {
    this.target = target;

    target.titleTextView = ViewFinder.findView(source, R.id.titleTextView, decodeString((byte) 0, 727277671, (short) 0, -136931963, -111).intern(), TextView.class);
    target.showMoreImageView = ViewFinder.findView(source, R.id.showMoreImageView, decodeString((byte) 0, 727277671, (short) 0, -136931942, -111).intern(), ImageView.class);
  }

  // State of the opaque branch predicates.
  private static int stateIndex = 0;
  private static int stateCounter = 1;
  private static int indexOffset = 136931963;
  private static short[] shortTable;
  private static byte[] byteTable = {};
  private static int addend = 110;
  private static int xorKey = -727277569;

  // Decodes an obfuscated string literal from the shared table.
  private static String decodeString(byte valueFollowIndexOffset, int base, short maskOfByteTable,
      int tableIndex, int maskOfShortTable) {
    StringBuilder builder = new StringBuilder();

    // A length of -1 means the real length is read from the table.
    int value = maskOfShortTable + addend;
    // Both calls pass -111, and with addend 110 this gives -1, so the length is read from the
    // table: at index 0 for the title and at index 21 for the image, after adding indexOffset.
    boolean invertByteTable = value == -1;
    if (invertByteTable) {
      int next = stateCounter + 41;
      stateIndex = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
      }
      if (byteTable != null) {
        // The byte cast wraps the sum into -128 to 127, so a length entry above 127 turns negative
        // and the result is empty.
        value = (byte)(byteTable[indexOffset + tableIndex] + addend);
      } else {
        value = (short)(shortTable[indexOffset + tableIndex] + addend);
      }
    }

    // Decode string.
    if(value > 0) {
      // Entries are read from the end back toward the start; when the length comes from the table,
      // the extra 1 skips past the length entry, so a length of 4 at position p reads p+3, p+2 and
      // p+1.
      int tempIndex = tableIndex + value - 2 + indexOffset;
      int lastIndex;
      if(invertByteTable) {
        lastIndex = 1;
      } else {
        lastIndex = 0;
        stateCounter = (stateIndex + 27) % 128;
      }
      lastIndex = tempIndex + lastIndex;
      // The first char comes only from xorKey and base; no table entry is used for it.
      char xfr = (char)(xorKey + base);
      builder.append(xfr);
      for(int i = 1; i < value; ++i) {
        stateIndex = (stateCounter + 29) % 128;
        if(byteTable != null) {
          // Each char builds on the one before it, so one wrong table entry also shifts every
          // later char.
          xfr = (char) (((byte) (byteTable[lastIndex--] + maskOfByteTable) ^ valueFollowIndexOffset) + xfr);
        } else {
          xfr = (char) (((short) (shortTable[lastIndex--] + maskOfByteTable) ^ valueFollowIndexOffset) + xfr);
          stateCounter = (stateIndex + 33) % 128;
        }
        builder.append(xfr);
      }
    }
    return builder.toString();
  }

  @Override
  public void unbind() {
    CreditCardOTAMoreChoiceView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so that a repeated call stops at the null check.
    this.target = null;
    target.titleTextView = null;
    target.showMoreImageView = null;
  }
}
