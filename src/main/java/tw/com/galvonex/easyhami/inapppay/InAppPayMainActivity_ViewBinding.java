/*
 * Binds the pay screen's views for InAppPayMainActivity. The constructor finds the pay button and
 * the card-change container in the source view, stores the button on the activity, and sends
 * clicks on both views to activity.onViewClicked. The description strings given to ViewFinder come
 * from decryptString and are interned first. unbind clears the activity reference, the button
 * field and both listeners, and a second call throws IllegalStateException. The static counters
 * are shared by every instance and are updated on each click and each decode.
 */
package tw.com.galvonex.easyhami.inapppay;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.core.BaseClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class InAppPayMainActivity_ViewBinding implements Unbinder {
  private static int decryptBase = 0;

  private static int decryptLast = 1;

  /**
   * Lookup table for decryptString: an index is worked out from each source entry and key, and
   * charShift is subtracted from the entry found there.
   */
  private static char[] charTable = {};

  private static boolean useChars = true;

  private static boolean useBytes = true;

  private static int charShift = 157;

  // Branch counters for the pay button listener.
  private static int payClickLast = 0;

  private static int payClickBase = 1;

  // Branch counters for the card change listener.
  private static int cardClickBase = 0;

  private static int cardClickLast = 1;

  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private InAppPayMainActivity activity;

  private View payButtonView;

  private View cardChangeContainerView;

  public InAppPayMainActivity_ViewBinding(final InAppPayMainActivity activity, View source) {
    this.activity = activity;

    View view;

    String cipher = decryptString(127, new byte[]{}, null, null);

    String intern = cipher.intern();

    view = ViewFinder.findRequiredView(source, R.id.payButton, intern);

    String cipher2 = decryptString(127, new byte[]{}, null, null);

    String intern2 = cipher2.intern();

    activity.payBtn = ViewFinder.castView(view, R.id.payButton, intern2, Button.class);

    // Kept in a field so unbind can remove this listener later.
    payButtonView = view;

    payButtonView.setOnClickListener(new BaseClickListener() {
      @Override
      public void handleClick(View p0) {
        // payClickBase is only set at its declaration, so next is always 1 + 115 = 116, which is
        // even, and the call at the end of this method runs.
        int next = payClickBase + 115;
        payClickLast = next % 128;
        if (next % 2 != 0) {
          activity.onViewClicked(p0);
          // Unreachable branch kept as generated; it fails on a null receiver.
          ((Object) null).hashCode();
          return;
        }
        activity.onViewClicked(p0);
      }
    });

    String cipher3 = decryptString(127, new byte[]{}, null, null);

    String intern3 = cipher3.intern();

    cardChangeContainerView = ViewFinder.findRequiredView(source, R.id.cardChangeContainer, intern3);

    cardChangeContainerView.setOnClickListener(new BaseClickListener() {
      @Override
      public void handleClick(View p0) {
        // cardClickBase starts at 0, so the first click gives next = 5, which is odd. After the
        // click, base becomes (5 + 25) % 128 = 30. Since base stays even, next stays odd on later
        // clicks.
        int next = cardClickBase + 6 - 1;
        cardClickLast = next % 128;
        if (next % 2 == 0) {
          activity.onViewClicked(p0);
          // Unreachable branch kept as generated; it fails with a division by zero.
          int dividend = 48;
          int divisor = 0;
          int quotient = dividend / divisor;
        } else {
          activity.onViewClicked(p0);
        }
        int after = cardClickLast + 26 - 1;
        cardClickBase = after % 128;
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the activity's view fields are
    // cleared.
    InAppPayMainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.payBtn = null;

    // Detaching the listener stops the view from calling into an activity that is no longer bound.
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    cardChangeContainerView.setOnClickListener(null);
    cardChangeContainerView = null;
  }

  // Decodes a string by reading the source in reverse and mapping each entry through the char table.
  private static String decryptString(int key, byte[] bytes, char[] chars, int[] ints) {
    final char[] table = charTable;
    final int shift = charShift;

    // useBytes is only set at its declaration, so this path is taken and the chars and ints
    // arguments are not read.
    if (useBytes) {
      int next = decryptBase + 3;
      decryptLast = next % 128;
      int length = bytes.length;
      char[] out = new char[length];
      for (int index = 0; index < length; index++) {
        int step = decryptBase + 101;
        decryptLast = step % 128;
        // The byte plus key must index inside table; with key 127, a byte of -1 reads entry 126.
        out[index] = (char) (table[bytes[length - 1 - index] + key] - shift);
        step = decryptBase + 19;
        decryptLast = step % 128;
      }
      return new String(out);
    }

    if (useChars) {
      int length = chars.length;
      char[] out = new char[length];
      for (int index = 0; index < length; index++) {
        // Unlike the byte path, this path and the int path subtract key instead of adding it.
        out[index] = (char) (table[chars[length - 1 - index] - key] - shift);
      }
      return new String(out);
    }

    int length = ints.length;
    char[] out = new char[length];
    for (int index = 0; index < length; index++) {
      out[index] = (char) (table[ints[length - 1 - index] - key] - shift);
    }
    return new String(out);
  }
}
