/*
 * Binds three views of a bank-account list screen to fields of the activity, and later clears
 * them. The constructor looks up each view by resource id in the source view, passing an interned
 * string built by decode, and stores it on the target. The target reference is the only state that
 * the two methods share, so unbind can succeed once; a second call throws.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountListActivity_ViewBinding implements Unbinder {
  private SpayBankAccountListActivity target;

  public SpayBankAccountListActivity_ViewBinding(SpayBankAccountListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = ViewFinder
        .findViewAsType(source, R.id.spay_query_recycler_view,
            decode(true, new byte[]{}, new int[]{}).intern(),
            RecyclerView.class);
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar,
        decode(false, new byte[]{}, new int[]{}).intern(),
        AppToolbar.class);
    target.noAccountHintText = ViewFinder
        .findViewAsType(source, R.id.noAccountHintText,
            decode(true, new byte[]{}, new int[]{}).intern(),
            TextView.class);
  }

  @Override
  public void unbind() {
    SpayBankAccountListActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.noAccountHintText = null;
  }
    /**
     * Every decode call rewrites these counters, and the modulo keeps them in 0..127; only the
     * reverse loop reads one to pick a branch.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static char[] encodedChars = {};

    // Rebuilds a string from a slice of the character table; the flow counters pick some of the steps.
    private static String decode(boolean reverse, byte[] bits, int[] params) {
        // params holds the offset and length of the slice taken from encodedChars, then the shift
        // and the rotation count.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, 0, length);
        if (bits != null) {
            int next = flowSeed + 123;
            flowState = next % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                int step = flowState + 105;
                flowSeed = step % 128;
                if (bits[i] == 1) {
                    // Each output char is twice the input char, plus one where bits marks it,
                    // minus the previous output. Example: inputs 3 and 5 with bits 1 and 0 give 7,
                    // then 10 - 7 = 3.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab".
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            int next = flowState + 15;
            flowSeed = next % 128;
            char[] reversed = new char[length];
            int i = 0;
            while (i < length) {
                int step = flowSeed + 19;
                flowState = step % 128;
                if (step % 2 != 0) {
                    reversed[i] = chars[length * i >>> 1];
                    i += 84;
                } else {
                    reversed[i] = chars[length - i - 1];
                    i++;
                }
            }
            chars = reversed;
        }
        if (shift > 0) {
            int next = flowSeed + 67;
            flowState = next % 128;
            for (int i = 0; i < length; i++) {
                // params[2] is the same value as shift.
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
