/*
 * Attaches the landing screen's progress bar and two text views to fields of a LandingActivity,
 * and detaches them again. The constructor looks up each view by resource id through ViewFinder,
 * passing along a string that decryptString rebuilds from packed ints and the class-wide key.
 * unbind nulls the same three fields and works once per instance.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class LandingActivity_ViewBinding implements Unbinder {

  /**
   * Counters that decryptString moves on each call and each pair, reduced mod 128; the decoded
   * chars do not depend on them.
   */
  private static int seedA = 0;
  private static int seedB = 1;
  /**
   * Shared key table; decryptString only ever works on a clone of it.
   */
  private static int[] xorKey = {-1248290528, 906183595, -382152267, 1267570787,
      -1389246565, 1110700555, 814903244, -881641081, 528167968, -382437113, -1769095450,
      775152469, -1940191057, -2048161745, -1162741853, -1911293324, -1450864913, -155719195};
  /**
   * Activity whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LandingActivity target;

  public LandingActivity_ViewBinding(LandingActivity activity, View view) {
    super();
    this.target = activity;
    activity.mProgressBar = ViewFinder
        .find(view, R.id.landing_progress_bar, LandingActivity_ViewBinding.decryptString(20, new int[]{
            -775301869, 1957605719, 621548110, 519303928, 1685708361, -834020098, 1074714746,
            -303121959, -1517289950, -2131373242}).intern(), ProgressBar.class);
    activity.mCurrentProgressTv = ViewFinder
        .find(view, R.id.landing_progress_text, LandingActivity_ViewBinding.decryptString(26, new int[]{
            -775301869, 1957605719, 621548110, 519303928, 64799011, -1895893463, 568650177,
            -396296362, -932255962, 2008329287, 1827142868, -2136381754, -1908354275, 824389459})
            .intern(), TextView.class);
    activity.mProgressTip = ViewFinder
        .find(view, R.id.landing_tip_text,
            LandingActivity_ViewBinding.decryptString(20, new int[]{-775301869, 1957605719,
                621548110, 519303928, 1685708361, -834020098, 1074714746, -303121959, 87148046,
                -952833153}).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a repeated call fails the check above and throws.
    this.target = null;
    target.mProgressBar = null;
    target.mCurrentProgressTv = null;
    target.mProgressTip = null;
  }

  // Decodes an encoded string: every two ints carry four chars that pass through the block cipher.
  private static String decryptString(int length, int[] encoded) {
      int next = seedA + 91;
      seedB = next % 128;
      int parity = next % 2;
      char[] block = new char[4];
      // Two chars per int, because each int packs a high and a low 16-bit char.
      char[] chars = new char[encoded.length << 1];
      // Each call starts from its own copy of the key, so whatever transform does to the array
      // never reaches the static table.
      int[] key = LandingActivity_ViewBinding.xorKey.clone();
      int index;
      for(index = 0; true; index += 2) {
          if(index >= encoded.length) {
              // Trims the buffer to the requested length: the 14 ints for mCurrentProgressTv fill
              // 28 chars, and only the first 26 are kept.
              return new String(chars, 0, length);
          }

          next = seedA + 121;
          seedB = next % 128;
          int blockParity = next % 2;
          // Takes the high 16 bits and then the low 16 bits of each int in the pair.
          block[0] = ((char)(encoded[index] >> 16));
          block[1] = ((char)encoded[index]);
          block[2] = ((char)(encoded[index + 1] >> 16));
          block[3] = ((char)encoded[index + 1]);
          // The block is read back after this call, so the transformed chars, not the packed
          // input, go into the buffer.
          BlockCipher.transform(block, key, false);
          // Pair index i lands at chars 2i to 2i+3; for index 4 that is slots 8 to 11, so
          // consecutive pairs fill the buffer with no gaps.
          chars[index << 1] = block[0];
          chars[(index << 1) + 1] = block[1];
          chars[(index << 1) + 2] = block[2];
          chars[(index << 1) + 3] = block[3];
      }
  }
}
