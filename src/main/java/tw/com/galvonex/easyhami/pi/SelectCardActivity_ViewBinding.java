/*
 * Binds a SelectCardActivity's toolbar and RecyclerView fields from a source view, and clears them
 * in unbind. Each lookup passes ViewFinder a string that decodeString builds from fixed arguments
 * and static key state. decodeString also advances the shared counters stateIndex and stateStep.
 * Its choice of read position depends on those counters, so the order and number of decode calls
 * across instances affect later results.
 */
package tw.com.galvonex.easyhami.pi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SelectCardActivity_ViewBinding implements Unbinder {
  private static short[] shortKeys = null;

  private static int stateIndex = 0;

  private static int stateStep = 1;

  private static int keyOffset = 48013656;

  private static byte[] byteKeys = new byte[] {  };

  /**
   * Added to lengthBias to give the output length; both calls pass -71, and -71 + 70 = -1 selects
   * the table-read path.
   */
  private static int keySalt = 70;

  /**
   * keyMask plus base gives the first output char; each later char is the previous char plus a
   * masked key entry, so entries act as differences.
   */
  private static int keyMask = -1043358192;

  private SelectCardActivity activity;

  public SelectCardActivity_ViewBinding(SelectCardActivity target, View source) {
    this.activity = target;
    String str2 = decodeString((byte)0, 1043358294, (short)52, -48013656, -71);
    String str1 = str2.intern();
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, str1, AppToolbar.class);
    target.selectCardRecyclerView = ViewFinder.findViewAsType(source, R.id.selectCardRecyclerView, decodeString((byte)0, 1043358294, (short)106, -48013641, -71).intern(), RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCardActivity target = this.activity;
    // Nulling activity first makes repeated unbind calls return early.
    this.activity = null;
    if (target == null) {
      return;
    }
    target.toolbar = null;
    target.selectCardRecyclerView = null;
  }

  // Rebuilds a string by walking the key table backwards from the start index.
  private static String decodeString(byte mask, int base, short delta, int start, int lengthBias) {
    StringBuilder stringBuilder = new StringBuilder();
    int length = lengthBias + keySalt;
    boolean fromTable = length == -1;
    if (fromTable) {
      if (byteKeys != null) {
        // The calls pass start as an offset below keyOffset, so -48013656 indexes entry 0 and
        // -48013641 indexes entry 15.
        length = (byte)(byteKeys[keyOffset + start] + keySalt);
      } else {
        length = (short)(shortKeys[keyOffset + start] + keySalt);
      }
    }
    if (length > 0) {
      int step = stateIndex + 73;
      stateStep = step % 128;
      int pos;
      // The parity of stateIndex + 73 picks the position formula, so identical arguments can
      // decode differently depending on earlier calls.
      if (step % 2 == 0) {
        pos = (start << length >> 5) - keyOffset;
      } else {
        pos = start + length - 2 + keyOffset;
      }
      int extra;
      if (fromTable) {
        int next = stateIndex + 107;
        stateStep = next % 128;
        // With the odd-step formula, n starts at keyOffset + start + length - 1 and reads down to
        // keyOffset + start + 1, so the length - 1 entries after the length entry are walked
        // backwards.
        extra = 1;
        int after = stateStep + 55;
        stateIndex = after % 128;
      } else {
        extra = 0;
      }
      int n = pos + extra;
      char c1 = (char)(keyMask + base);
      stringBuilder.append(c1);
      int k = 1;
      while (k < length) {
        int i1 = stateStep + 25;
        stateIndex = i1 % 128;
        if (byteKeys != null) {
          // The sum is truncated to a byte before the XOR, and the char cast wraps the running
          // value modulo 65536.
          c1 = (char)(((byte)(byteKeys[n--] + delta) ^ mask) + c1);
        } else {
          c1 = (char)(((short)(shortKeys[n--] + delta) ^ mask) + c1);
        }
        stringBuilder.append(c1);
        k++;
      }
    }
    String str2 = stringBuilder.toString();
    int i1 = stateStep + 113;
    stateIndex = i1 % 128;
    if (i1 % 2 != 0) {
      int b1 = 87 / 0;
      return str2;
    }
    return str2;
  }
}
