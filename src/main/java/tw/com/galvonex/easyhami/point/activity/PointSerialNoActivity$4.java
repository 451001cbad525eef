/*
 * Watches the text of a serial-number field of PointSerialNoActivity. Each edit passes a
 * completeness flag to access$4400 and recomputes BT_getPoint from access$4800, access$4000 and
 * access$3400. After the edit, focus moves back when the field is empty, or forward at four
 * characters, to the captcha input if its row is visible. The static counters are shared across
 * instances.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PointSerialNoActivity$4 implements TextWatcher {

  // Call counters; their parity selects the branch taken in each callback
  private static int environment = 0;
  private static int label = 1;
  final PointSerialNoActivity owner;


  PointSerialNoActivity$4(PointSerialNoActivity pointSerialNoActivity) {
    try {
      owner = pointSerialNoActivity;
    } catch (IllegalArgumentException ne) {
      throw ne;
    }
  }

  @Override
  public void onTextChanged(
    CharSequence charSequence,
    int n,
    int n2,
    int n3)
  {
    int n4 = 2 % 2;
    int n5 = label + 109;
    environment = n5 % 128;
    boolean complete;
    // label starts at 1, so the first call gives n5 = 110, which is even, and completeness means
    // exactly four characters.
    if (n5 % 2 != 0) {
      complete = charSequence.length() == 3;
    } else {
      complete = charSequence.length() == 4;
    }
    if (complete) {
      PointSerialNoActivity.access$4400(owner, true);
      int n6 = environment + 95;
      label = n6 % 128;
    } else {
      PointSerialNoActivity.access$4400(owner, false);
    }

    // Returns early with the button enabled only when all three owner checks pass; every other
    // path falls through to disabling it.
    if (PointSerialNoActivity.access$4800(owner)) {
      int n7 = environment + 95;
      label = n7 % 128;
      if (PointSerialNoActivity.access$4000(owner)) {
        int n8 = label + 89;
        environment = n8 % 128;
        if (PointSerialNoActivity.access$3400(owner)) {
          int n9 = label + 59;
          environment = n9 % 128;
          owner.BT_getPoint.setEnabled(true);
          return;
        }
      }
    }
    owner.BT_getPoint.setEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    int n = 2 % 2;
    int n2 = environment + 5;
    label = n2 % 128;
    switch (editable.toString().length()) {
      case 0:
        // Clearing this field sends focus back to ET_serial02.
        owner.ET_serial02.requestFocus();
        break;
      // A full four-character part goes to the captcha input when LL_captcha is shown, and
      // otherwise straight to ET_serial03.
      case 4:
        // 0 is View.VISIBLE
        if (owner.LL_captcha.getVisibility() == 0) {
          int n3 = label + 111;
          environment = n3 % 128;
          owner.ET_captcha_userinp.requestFocus();
          if (n3 % 2 != 0) {
            ((Object) null).hashCode();
          }
          int n4 = environment + 37;
          label = n4 % 128;
        } else {
          owner.ET_serial03.requestFocus();
          int n4 = environment + 13;
          label = n4 % 128;
        }
        break;
      default:
        break;
    }
    int n5 = environment + 93;
    label = n5 % 128;
    if (n5 % 2 == 0) {
      int n6 = 91 / 0;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    int n4 = 2 % 2;
    int n5 = label + 105;
    environment = n5 % 128;
  }

}
