/*
 * Binds the card-selection screen. The constructor finds the toolbar and the recycler view by id,
 * casts them and stores them on the activity, passing decoded and interned description strings.
 * unbind clears both fields and the activity reference, and throws IllegalStateException if it is
 * called again.
 */
package tw.com.galvonex.easyhami.inapppay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class InAppPaySelectCreditCardActivity_ViewBinding implements Unbinder {
  private static int decryptBase = 0;

  private static int decryptLast = 1;

  /**
   * CipherUtil.decode takes these keys in the order key0, key1, key2, key3, not in the order they
   * are declared.
   */
  private static char key1 = '\uce76';
  private static char key3 = '\u86dc';
  private static char key2 = '\u7d0d';
  private static char key0 = '\u2662';

  private InAppPaySelectCreditCardActivity activity;

  public InAppPaySelectCreditCardActivity_ViewBinding(
      InAppPaySelectCreditCardActivity activity, View source) {
    this.activity = activity;

    String cipher = decryptString(new char[]{});

    String intern = cipher.intern();

    activity.toolbar =
        ViewFinder.findRequiredViewAsType(source, R.id.toolbar, intern, AppToolbar.class);

    String cipher2 = decryptString(new char[]{});

    String intern2 = cipher2.intern();

    activity.selectCardRecyclerView =
        ViewFinder.findRequiredViewAsType(source, R.id.selectCardRecyclerView, intern2, RecyclerView.class);
  }

  @Override
  public void unbind() {
    InAppPaySelectCreditCardActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
    activity.selectCardRecyclerView = null;
  }

  // Decodes the table two chars at a time; the first decoded char holds the string length.
  private static String decryptString(final char[] table) {
    int next = decryptBase + 121;
    decryptLast = next % 128;

    char[] sub = new char[table.length];
    int sum = 0;
    // Only the first two slots are used, whichever size is chosen.
    char[] pair = next % 2 != 0 ? new char[2] : new char[4];

    while (sum < table.length) {
      int step = decryptLast + 85;
      decryptBase = step % 128;

      pair[0] = table[sum];
      // Two entries are read on each pass, so table must have an even length.
      pair[1] = table[sum + 1];
      CipherUtil.decode(pair, key0, key1, key2, key3);
      sub[sum] = pair[0];
      sub[sum + 1] = pair[1];
      sum += 2;

      step = decryptBase + 29;
      decryptLast = step % 128;
    }

    // The length must be at most sub.length - 1. For example, with six decoded chars and a first
    // char of 5, the result is the chars at indexes 1 to 5.
    char length = sub[0];
    return new String(sub, 1, length);
  }
}
