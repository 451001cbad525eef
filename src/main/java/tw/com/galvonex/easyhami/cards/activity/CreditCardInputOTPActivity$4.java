/*
 * Watches the OTP input text and, on each change, passes the field's current text and the activity
 * to CreditCardInputOTPActivity.onOtpTextChanged. afterTextChanged and beforeTextChanged do not
 * read the text. They update the shared static cycle and phase counters.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CreditCardInputOTPActivity$4 implements TextWatcher {
  /**
   * Activity whose static OTP handler receives each change.
   */
  final CreditCardInputOTPActivity target;

  CreditCardInputOTPActivity$4(CreditCardInputOTPActivity target) {
    this.target = target;
  }

  // Rolling state; its parity picks the branch taken in each callback.
  private static int cycle = 0;

  private static int phase = 1;

  @Override
  public void afterTextChanged(Editable editable) {
    int i = 2 % 2;
    int current = phase;
    // This sum equals current + 33. With phase 1 it gives 34, which is even, so the method
    // returns.
    int next = (current | 33) + (current & 33);
    cycle = next % 128;
    switch (next % 2 != 0 ? 0 : 1) {
      case 1:
        return;
      default:
        ((Object) null).hashCode();
        return;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    int i4 = 2 % 2;
    int current = cycle;
    // XOR plus the shifted AND equals current + 75.
    int next = (current ^ 75) + ((current & 75) << 1);
    phase = next % 128;
    switch (next % 2 == 0 ? 1 : 0) {
      case 1:
        int length = ((Object[]) null).length;
        return;
      default:
        return;
    }
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    int i4 = 2 % 2;
    int current = cycle;
    int next = current + 105;
    phase = next % 128;
    switch (next % 2 == 0 ? 0 : 1) {
      case 1:
        // charSequence holds the whole field text after the edit, so the handler gets the full
        // value each time.
        CreditCardInputOTPActivity.onOtpTextChanged(target, charSequence.toString());
        break;
      default:
        CreditCardInputOTPActivity.onOtpTextChanged(target, charSequence.toString());
        ((Object) null).hashCode();
        break;
    }
    int state = cycle;
    // Equals state + 97, stored modulo 128 in phase.
    int mixed = (state & 97) + (state | 97);
    phase = mixed % 128;
    if (mixed % 2 == 0) {
    }
  }
}
