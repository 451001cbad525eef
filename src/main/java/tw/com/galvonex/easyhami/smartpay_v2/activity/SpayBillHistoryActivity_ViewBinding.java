/*
 * Binds four views of a bill-history screen to fields of the activity, and later clears them. Each
 * lookup gets an interned string from decode, which decrypts the data with the stored key and then
 * unmixes the result. unbind nulls the same fields and can succeed only once.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.StringCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayBillHistoryActivity_ViewBinding implements Unbinder {
  private SpayBillHistoryActivity target;

  public SpayBillHistoryActivity_ViewBinding(SpayBillHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = ViewFinder
        .findViewAsType(source, R.id.RV_sp_billlist, decode(new char[]{}).intern(),
            RecyclerView.class);
    target.noBillView = ViewFinder
        .findViewAsType(source, R.id.LL_sp_billlist_non, decode(new char[]{}).intern(),
            LinearLayout.class);
    target.noBillTextView = ViewFinder
        .findViewAsType(source, R.id.LL_sp_billlist_non_textView, decode(new char[]{}).intern(),
            TextView.class);
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decode(new char[]{}).intern(),
        AppToolbar.class);
  }

  @Override
  public void unbind() {
    SpayBillHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noBillView = null;
    target.noBillTextView = null;
    target.toolbar = null;
  }
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static long cipherKey = 3288569692784560510L;

    // Deciphers the data, then unmixes each char after the 4-char header with the key.
    private static String decode(char[] data) {
        int next = flowState + 23;
        flowSeed = next % 128;
        char[] chars = StringCipher.decrypt(cipherKey, data);
        // The parity of next picks a start index of 3 or 4. Index 3 falls inside the four-char
        // header, which the result drops.
        int i = next % 2 == 0 ? 3 : 4;
        while (i < chars.length) {
            int step = flowSeed + 33;
            flowState = step % 128;
            // Each char is XORed with one of the first four chars, chosen by i % 4. It is then
            // XORed with (i - 4) times the key, cut to a char, so at i = 4 only the header XOR
            // applies.
            long mixed = chars[i] ^ chars[i % 4];
            chars[i] = (char) (mixed ^ (long) (i - 4) * cipherKey);
            i++;
            step = flowState + 17;
            flowSeed = step % 128;
        }
        // Skips the four header chars.
        return new String(chars, 4, chars.length - 4);
    }
}
