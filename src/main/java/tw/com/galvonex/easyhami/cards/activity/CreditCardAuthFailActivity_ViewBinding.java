/*
 * Binds the toolbar, accept button and second info title of a credit-card authorization failure
 * screen onto the activity's fields, and sends accept-button clicks to the activity's
 * onViewClicked. The constructor looks up each view in the given source view, passing a message
 * string built at run time by decodeString. It keeps the button view so unbind can detach its
 * listener. unbind clears every bound field, and calling it again throws. The click listener and
 * decodeString both advance the static counters on each call.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardAuthFailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding was already released.
   */
  private CreditCardAuthFailActivity target;

  /**
   * Kept apart from target.acceptButton so unbind can still remove the listener after the
   * activity's fields are cleared.
   */
  private View acceptButtonView;

  private static int mType = 1;

  private static int cycle = 0;

  /**
   * Subtracted after base is added, so each output char is base + encoded char - 144.
   */
  private static int charOffset = 144;

  // Rolling state of the click listener; its parity picks the branch taken.
  private static int clickCycle = 0;

  private static int clickPhase = 1;

  public CreditCardAuthFailActivity_ViewBinding(final CreditCardAuthFailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar,
            decodeString(2, false, 15, new char[] {  }, 236).intern(), AppToolbar.class);
    view = ViewFinder.findRequiredView(source, R.id.acceptButton, decodeString(10, true, 47, new char[] {  }, 236).intern());
    target.acceptButton = ViewFinder.castView(view, R.id.acceptButton, decodeString(8, false, 20, new char[] {  }, 238).intern(), Button.class);
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clicked) {
        int i = 2 % 2;
        // clickPhase becomes (clickCycle + 21) % 128, so a clickCycle of 0 gives 21.
        int first = clickCycle + 22 - 1;
        clickPhase = first % 128;
        int parity = first % 2;
        target.onViewClicked();
        int state = clickPhase;
        // (state & 83) + (state | 83) equals state + 83. A state of 21 gives 104, which is stored
        // as 104 and is even, so case 1 returns.
        int mixed = (state & 83) + (state | 83);
        clickCycle = mixed % 128;
        switch (mixed % 2 == 0 ? 1 : 0) {
          case 1:
            return;
          default:
            int i2 = 49 / 0;
            return;
        }
      }
    });
    target.infoTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.InfoTitle2, decodeString(3, false, 18, new char[] {  }, 233).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardAuthFailActivity target = this.target;
    // target is set to null just below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException(decodeString(14, true, 46, new char[] {  }, 241).intern());
    this.target = null;

    target.toolbar = null;
    target.acceptButton = null;
    target.infoTitle2 = null;

    // Removing the listener drops the anonymous class's reference to target.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }

  // Shifts each char by base and charOffset, then optionally rotates by shift and reverses.
  private static String decodeString(int shift, boolean reverse, int length, char[] encoded, int base) {
    int zero = 2 % 2;
    int current = cycle;
    // (current & 67) + (current | 67) equals current + 67, kept modulo 128 in mType.
    int next = (current & 67) + (current | 67);
    mType = next % 128;
    if (next % 2 == 0) {
    }
    int i = 0;
    char[] chars = new char[length];
    int i4 = 2 % 2;
    while (i < length) {
      chars[i] = (char) (base + encoded[i]);
      chars[i] -= charOffset;
      i++;
    }
    switch (shift > 0 ? 1 : 0) {
      case 1:
        // Rotates left by shift: copy[shift..] moves to the front and copy[0..shift) to the end,
        // so "abcde" with shift 2 becomes "cdeab". shift must not exceed length, or the copy
        // bounds go out of range.
        char[] copy = new char[length];
        try {
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - shift, shift);
          System.arraycopy(copy, shift, chars, 0, length - shift);
          break;
        } catch (Exception e) {
          throw e;
        }
      default:
        break;
    }
    if (reverse) {
      char[] reversed = new char[length];
      for (int i2 = 0; i2 < length; ) {
        try {
          int state = mType;
          try {
            cycle = (state + 19) % 128;
            int branch = (state + 19) % 2 != 0 ? 0 : 1;
            switch (branch) {
              case 0:
                reversed[i2] = chars[length * i2 << 0];
                i2 += 35;
                break;
              default:
                // Fills reversed from the end of chars, so "cdeab" becomes "baedc".
                reversed[i2] = chars[(length - i2) - 1];
                i2++;
                break;
            }
            int i9 = 2 % 2;
          } catch (Exception e) {
            throw e;
          }
        } catch (Exception e) {
          throw e;
        }
      }
      chars = reversed;
    }
    return new String(chars);
  }
}
