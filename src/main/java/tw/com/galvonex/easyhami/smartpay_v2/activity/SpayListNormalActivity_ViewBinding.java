/*
 * Binds SpayListNormalActivity's layout views to its fields and wires two click handlers. The
 * constructor looks up each view by resource id inside source, passes a description string built
 * by decrypt, and stores the typed result on the target. The pay button and back arrow get
 * listeners that call onViewClicked. unbind clears the target and detaches both listeners; it
 * expects to run once, after construction, because it nulls the views it uses.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayListNormalActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can drop the reference to the activity.
   */
  private SpayListNormalActivity target;

  /**
   * The uncast pay button is kept beside target.button so unbind can remove its listener.
   */
  private View payButtonView;

  private View backArrowView;

  public SpayListNormalActivity_ViewBinding(final SpayListNormalActivity target, View source) {
    this.target = target;

    // Each description comes from decrypt over the static tables; intern returns the pooled copy
    // of that string.
    target.mRecyclerView = ViewFinder.findViewAsType(source, R.id.spay_query_recycler_view, decrypt((byte)90, 1174362471, (short)-71, 1189913934, -34).intern(), RecyclerView.class);
    target.title1 = ViewFinder.findViewAsType(source, R.id.title1, decrypt((byte)-127, 1174362471, (short)22, 1189913955, -34).intern(), TextView.class);
    target.title2 = ViewFinder.findViewAsType(source, R.id.title2, decrypt((byte)-113, 1174362471, (short)40, 1189913969, -34).intern(), TextView.class);
    target.title3 = ViewFinder.findViewAsType(source, R.id.title3, decrypt((byte)96, 1174362471, (short)-124, 1189913983, -34).intern(), TextView.class);
    // The pay button is found as a plain View, then cast, so the uncast View can be stored for
    // listener removal.
    View view = ViewFinder.findView(source, R.id.payButton, decrypt((byte)5, 1174362471, (short)-85, 1189913997, -34).intern());
    target.button = ViewFinder.castView(view, R.id.payButton, decrypt((byte)-90, 1174362471, (short)-120, 1189914038, -34).intern(), Button.class);
    payButtonView = view;
    payButtonView.setOnClickListener(new SpayListNormalActivity_ViewBinding$1(this, target));
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decrypt((byte)-110, 1174362471, (short)-108, 1189914052, -34).intern(), AppToolbar.class);
    target.radioButton = ViewFinder.findViewAsType(source, R.id.radioButton, decrypt((byte)88, 1174362471, (short)-118, 1189914067, -34).intern(), RadioButton.class);
    // The back arrow is needed only for its listener, so no target field receives it.
    backArrowView = ViewFinder.findView(source, R.id.backarrow, decrypt((byte)-98, 1174362478, (short)-119, 1189914086, -34).intern());
    backArrowView.setOnClickListener(new SpayListNormalActivity_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    target = null;
    // Removing the listeners stops the views from holding handlers that still reference the
    // activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }

  /**
   * Builds a string whose length is lengthOffset plus lengthBase, unless that sum is -1, when it
   * is read from the table entry at index. The first char comes from charOffset plus charBase;
   * each later char adds a table-derived delta to the previous one. Every call here passes -34,
   * which with lengthOffset 33 gives -1.
   */
  private static String decrypt(byte key, int charBase, short shift, int index, int lengthBase) {
    StringBuilder sb = new StringBuilder();
    int length = lengthOffset + lengthBase;
    // A computed length of -1 means the real length is stored in the table
    boolean lengthFromTable = length == -1;
    if (lengthFromTable) {
      if (byteUse0 != null) {
        // The sum is cast to byte, so it wraps into -128..127; a result of zero or less yields an
        // empty string.
        length = (byte)(byteUse0[indexOffset + index] + lengthOffset);
      } else {
        length = (short)(charUse0[indexOffset + index] + lengthOffset);
      }
    }
    if (length > 0) {
      // Starts at the last entry for this string and walks down; the extra 1 skips the stored
      // length entry.
      int position = index + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
      char ch = (char)(charOffset + charBase);
      sb.append(ch);
      for (int i = 1; i < length; i++) {
        if (byteUse0 != null) {
          // Entry plus shift is truncated to a byte, XORed with key, then added to the previous
          // char, with the char cast wrapping to 16 bits.
          ch = (char)(((byte)(byteUse0[position--] + shift) ^ key) + ch);
        } else {
          ch = (char)(((short)(charUse0[position--] + shift) ^ key) + ch);
        }
        sb.append(ch);
      }
    }
    return sb.toString();
  }

  private static short[] charUse0;
  /**
   * Added to every index so caller indexes map onto table positions.
   */
  private static int indexOffset = -1189913934;
  private static byte[] byteUse0 = {-12, 49, -113, -19, -112, 5, -98, -22, -102, -9, -109, -21, -112, 6, 99, -92, 45, -23,
      -92, -19, -96, -19, 97, 55, 98, 99, 116, 94, -74, 112, 39, 99, 112, 103, 108, -19, 82, 26, 78, 79, 92, 82,
      -102, 96, 11, 79, 96, 75, 100, -19, 16, 42, 21, 20, -25, 17, -87, -29, 88, 20, -29, 24, -33, 8, 27, 79, 84,
      98, 84, 77, -127, 30, 108, 78, 107, 66, 79, -94, 87, 14, 69, 87, 70, 95, 82, -99, 14, 72, 93, -103, 81, 17,
      79, 83, 90, 79, 107, -109, 87, 14, 82, 87, 78, 91, -19, -105, -47, -43, 30, -47, 45, 21, 25, -110, -42, 25,
      -46, 29, -18, -109, -17, -39, -48, -37, -2, -43, 75, 1, -102, -42, 1, -38, -3, -14, 87, 29, 25, -50, 29,
      -31, 1, -44, -45, -47, 45, -119, -43, 90, 22, -43, 26, -47, -11, -44, -40, -37, 13, -37, -38, 46, -55, 3,
      -39, 4, -19, -40, 77, 16, -103, -30, 16, -31, 8, -35};
  private static int lengthOffset = 33;
  private static int charOffset = -1174362369;

}
