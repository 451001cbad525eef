/*
 * Binds a hidden EditText and six digit views of a SixDigitInputLayout into its fields, and clears
 * them on unbind. decodeString produces every lookup string by running packed int pairs through
 * BlockCipher.transform with a copy of keyTable. One decoded string names the class passed to
 * Class.forName for the six digit lookups, and each result is cast to DigitView. If that class is
 * missing, the constructor throws the ClassNotFoundException unchecked through sneakyThrow.
 */
package tw.com.galvonex.easyhami.register.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SixDigitInputLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SixDigitInputLayout layout;

  private static int[] keyTable = new int[]{-1260754092, -1352910556, -545180108, -1351409804, 566319530, 1033139023, -1346789574, -1811526939, -1785116832, 1553761471, -581498002, -566522545, -21590465, -355624657, 477241262, 961008426, 254227106, -106561139};
  private static int decodeState = 0;
  private static int decodeStep = 1;

  public SixDigitInputLayout_ViewBinding(SixDigitInputLayout layout, View source) {
    this.layout = layout;

    try {
      // Decoded once and reused as the class name for all six digit lookups; the 22 ints give 44
      // chars, of which the first 43 are kept.
      String view = decodeString(43, new int[]{-1945469884, 2124261371, -1851146098, -499088116, -178288473, 645682585, -1069412397, 365621040, -1057740132, 1128382944, 1388945474, -118341324, -1152941038, 1852751584, 1656065885, 705252294, -225834281, 488797526, 153545462, -1345499619, 1829060514, -688795862}).intern();
      // The 14 ints decode to 28 chars, trimmed to 25.
      layout.invisibleEditText = ViewFinder.find(source, R.id.invisibleEditText, decodeString(25, new int[]{-1896817819, -696013230, 1070781794, 1720902856, -868301481, -1913623565, -1934166338, 658834354, 1793526314, 1540565247, 456242999, -2038350900, 54087860, -823547565}).intern(), EditText.class);
      // Class.forName returns a Class<?>, so the result needs the DigitView cast. The 10 ints give
      // 20 chars, trimmed to 18.
      layout.digitView1 = (DigitView) ViewFinder.find(source, R.id.digitView1, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, -724760323, 841192245}).intern(), Class.forName(view));
      layout.digitView2 = (DigitView) ViewFinder.find(source, R.id.digitView2, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, 1538022621, 1423801694}).intern(), Class.forName(view));
      layout.digitView3 = (DigitView) ViewFinder.find(source, R.id.digitView3, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, -1317226982, 1665800349}).intern(), Class.forName(view));
      layout.digitView4 = (DigitView) ViewFinder.find(source, R.id.digitView4, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, -403501053, 1336407946}).intern(), Class.forName(view));
      layout.digitView5 = (DigitView) ViewFinder.find(source, R.id.digitView5, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, 538918813, 845346117}).intern(), Class.forName(view));
      layout.digitView6 = (DigitView) ViewFinder.find(source, R.id.digitView6, decodeString(18, new int[]{-1896817819, -696013230, -1440046877, 1265809281, -390939383, -536522277, 1479794499, 497221596, -1143833798, -581796076}).intern(), Class.forName(view));
    } catch (ClassNotFoundException e) {
      // sneakyThrow never returns; writing throw in front of the call lets the compiler treat this
      // path as ending here.
      throw sneakyThrow(e);
    }
  }

  public void unbind() {
    SixDigitInputLayout layout = this.layout;
    if (layout == null) throw new IllegalStateException("Bindings already cleared.");
    this.layout = null;

    layout.invisibleEditText = null;
    layout.digitView1 = null;
    layout.digitView2 = null;
    layout.digitView3 = null;
    layout.digitView4 = null;
    layout.digitView5 = null;
    layout.digitView6 = null;
  }

  // Runs each pair of ints through the block cipher and keeps the first detectedLength chars
  private static String decodeString(int detectedLength, int[] input) {
    int parity = 2 % 2;
    decodeState = (decodeStep + 55) % 128;
    char[] block = new char[4];
    // Every int yields two chars, so the buffer holds twice as many chars as the input has ints.
    char[] resultArray = new char[input.length << 1];
    // A fresh copy on each call means that whatever transform does to its key array never reaches
    // keyTable or later calls.
    int[] key = keyTable.clone();

    int i = 0;
    // Input is consumed two ints at a time, so its length must be even or input[i + 1] runs past
    // the end.
    while (i < input.length) {
      // The high and low 16 bits of each int become one char each, making a four-char block from
      // each pair.
      block[0] = (char) (input[i] >> 16);
      block[1] = (char) input[i];
      block[2] = (char) (input[i + 1] >> 16);
      block[3] = (char) input[i + 1];
      BlockCipher.transform(block, key, false);
      resultArray[i << 1] = block[0];
      resultArray[(i << 1) + 1] = block[1];
      resultArray[(i << 1) + 2] = block[2];
      resultArray[(i << 1) + 3] = block[3];
      i += 2;
    }

    // detectedLength must not exceed twice input.length, or the String constructor throws; any
    // chars past it are dropped.
    String result = new String(resultArray, 0, detectedLength);
    decodeState = (decodeStep + 33) % 128;
    return result;
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the checked exception is thrown unchanged. The caller
    // infers T as an unchecked type and needs no throws clause.
    throw (T) thrown;
  }
}
