/*
 * Binds the toolbar and recyclerView of CreditDetectSelectionActivity, and clears both on unbind.
 * Each view's description string comes from decodeSegment. decodeSegment reads a length and a run
 * of entries from byteTable, or from shortTable when byteTable is null. Each char after the first
 * is built from the previous char plus the next entry, adjusted by keyIndex and xorMask.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditDetectSelectionActivity_ViewBinding implements Unbinder {
  private CreditDetectSelectionActivity target;
  
  public CreditDetectSelectionActivity_ViewBinding(CreditDetectSelectionActivity target, View source) {
    this.target = target;
    
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decodeSegment((byte)0, 1049570532, (short)0, 91159369, -56).intern(), AppToolbar.class);
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, decodeSegment((byte)0, 1049570532, (short)0, 91159384, -56).intern(), RecyclerView.class);
  }
  
  private static int offset = 0;
  private static int nextOffset = 1;
  private static int baseIndex = -91159369;
  private static int charBase = -1049570430;
  private static short[] shortTable = null;
  private static int keyShift = 55;
  private static byte[] byteTable = new byte[] {  };
  
  // Decodes an obfuscated string literal; a length of -1 means the real length is read from the table.
  private static String decodeSegment(byte xorMask, int stringChars, short keyIndex, int index, int byteIdx) {
    int padding = 2 % 2;
    StringBuilder sb = new StringBuilder();
    // Both calls pass -56, so len is 55 + -56 = -1. This selects readLength, and the real length
    // is then taken from the table.
    int len = keyShift + byteIdx;
    boolean readLength;
    if (len == -1) {
      readLength = true;
    } else {
      readLength = false;
      int counter = nextOffset + 25;
      offset = counter % 128;
      if (counter % 2 == 0) {
        int evenPadding = 2 % 2;
      }
    }
    if (readLength) {
      if (byteTable != null) {
        int counter = nextOffset + 75;
        offset = counter % 128;
        if (counter % 2 != 0) {
          // On the even branch the entry read is baseIndex + index. For the two calls that is
          // -91159369 + 91159369 = 0 and -91159369 + 91159384 = 15. The byte cast keeps len within
          // -128..127.
          len = (byte) (byteTable[baseIndex * index] + keyShift);
        } else {
          len = (byte) (byteTable[baseIndex + index] + keyShift);
        }
      } else {
        len = (short) (shortTable[baseIndex + index] + keyShift);
      }
    }
    // A length of zero or less skips the loop, and an empty string is returned.
    if (len > 0) {
      // With readLength, extra is 1, so idx0 = (index + baseIndex) + len - 1. For the first call
      // with length L, the loop reads entries L-1 down to 1, back to front, and never reads the
      // length entry 0.
      int start = index + len - 2 + baseIndex;
      int extra;
      if (!readLength) {
        extra = 0;
      } else {
        int counter = nextOffset + 115;
        offset = counter % 128;
        extra = counter % 2 != 0 ? 1 : 1;
        int extraPadding = 2 % 2;
      }
      int idx0 = start + extra;
      char cur = (char) (charBase + stringChars);
      sb.append(cur);
      for (int idx = 1; idx < len; idx++) {
        if (byteTable != null) {
          int counter = offset + 5;
          nextOffset = counter % 128;
          if (counter % 2 == 0) {
          }
          // Each char is a running sum. For example, with entry 3, keyIndex 0, mask 0 and previous
          // char 100, the next char is 103. The char cast wraps the sum modulo 65536.
          cur = (char) (((byte) (byteTable[idx0--] + keyIndex) ^ xorMask) + cur);
        } else {
          cur = (char) (((short) (shortTable[idx0--] + keyIndex) ^ xorMask) + cur);
        }
        sb.append(cur);
      }
    }
    return sb.toString();
  }

    @Override
    public void unbind() {
        CreditDetectSelectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw. The two view fields are cleared
        // after it.
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
