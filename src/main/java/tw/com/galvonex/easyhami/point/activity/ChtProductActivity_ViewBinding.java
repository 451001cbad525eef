/*
 * Connects a product screen's recycler view and toolbar to views found under a root view, and
 * detaches them again on unbind. The constructor looks each view up by resource id through
 * ViewFinder, together with its expected class and a text built at runtime by decodeString from
 * the static tables. unbind clears its own target reference before clearing the views, so only the
 * first call changes the activity.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ChtProductActivity_ViewBinding implements Unbinder {
  private static byte[] byteData = {19, -11, 83, -87, 82, -95, 56, -84, 60, -101, 79, -89, -78, -6, 62, -23, -83, 62, -87,
      66, 14, -30, 70, 44, 37, 42, 87, 48, -102, 84, -21, 47, 84, 43, 88};

  private static int charBase = 1747252774;

  private static int dataOffset = -1353142609;

  private static int keyOffset = 1;

  private static short[] shortData;

  private ChtProductActivity target;

  public ChtProductActivity_ViewBinding(ChtProductActivity target, View source) {
    this.target = target;
    target.recyclerView = ViewFinder.findRequiredView(source, R.id.recyclerView, decodeString((byte) -49, -1747252672, (short) -118, 1353142609, -2).intern(), RecyclerView.class);
    target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, decodeString((byte) 21, -1747252672, (short) -66, 1353142629, -2).intern(), AppToolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind sees
    // null and returns without touching the activity.
    ChtProductActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.recyclerView = null;
    target.toolbar = null;
  }

  // Rebuilds a string from the encoded tables; the length is read from the table
  // when keyOffset + offset is -1, and the characters are read backwards.
  private static String decodeString(byte b, int expected, short c, int key, int offset)
  {
    StringBuilder sb = new StringBuilder();
    // Both callers pass offset -2, so with keyOffset 1 the sum is -1 and the length is always
    // taken from the table.
    int length = keyOffset + offset;
    boolean lengthFromTable = length == -1;
    if (lengthFromTable) {
      if (byteData != null) {
        length = (byte) (byteData[dataOffset + key] + keyOffset);
      } else {
        length = (short) (shortData[dataOffset + key] + keyOffset);
      }
    }
    // A length of zero or less yields an empty string.
    if (length > 0)
    {
      // This works out to dataOffset + key + length - 1, the last character slot. The loop then
      // reads backwards down to the slot just after the length entry.
      int index = key + length - 2 + dataOffset;
      if (lengthFromTable) {
        index += 1;
      }
      // The first character comes from charBase plus expected. Each later character adds to the
      // previous one the table value plus c, wrapped to the element type and XORed with b.
      char c1 = (char) (charBase + expected);
      sb.append(c1);
      for (int i = 1; i < length; i++)
      {
        if (byteData != null) {
          c1 = (char) (((byte) (byteData[index--] + c) ^ b) + c1);
        } else {
          c1 = (char) (((short) (shortData[index--] + c) ^ b) + c1);
        }
        sb.append(c1);
      }
    }
    return sb.toString();
  }
}
