/*
 * Watches the text of one serial-number field of PointSerialNoActivity. Each edit passes a
 * completeness flag to access$4100, then enables BT_getPoint only if access$4800, access$4000 and
 * access$3400 all return true for the owner. After the edit, focus moves according to the field's
 * length. The static counters are shared by every instance and advanced in every callback.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PointSerialNoActivity$3 implements TextWatcher {

  // Call counters; their parity selects the branch taken in each callback
  private static int config = 0;
  private static int mode = 1;
  /**
   * Set once by the constructor; every callback reads the activity's views and accessors through
   * it.
   */
  final PointSerialNoActivity owner;

  PointSerialNoActivity$3(PointSerialNoActivity pointSerialNoActivity) {
    try {
      owner = pointSerialNoActivity;
      return;
    } catch (UnsupportedOperationException exception) {
      throw exception;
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
    int n5 = mode + 113;
    config = n5 % 128;
    boolean complete;
    // mode starts at 1, so the first call computes n5 = 114, which is even, and the field counts
    // as complete at exactly four characters.
    if (n5 % 2 != 0) {
      complete = charSequence.length() == 5;
    } else {
      complete = charSequence.length() == 4;
    }
    if (complete) {
      int n6 = config + 19;
      mode = n6 % 128;
      PointSerialNoActivity.access$4100(owner, true);
    } else {
      PointSerialNoActivity.access$4100(owner, false);
      int n6 = config + 103;
      mode = n6 % 128;
    }

    // Stays false unless the nested checks all pass; access$4000 runs only after access$4800 is
    // true, and access$3400 only after both.
    boolean enable = false;
    if (PointSerialNoActivity.access$4800(owner)) {
      int n7 = config + 11;
      mode = n7 % 128;
      boolean ready = PointSerialNoActivity.access$4000(owner);
      if (n7 % 2 == 0) {
        int n8 = 56 / 0;
      }
      if (ready) {
        int n9 = config + 65;
        mode = n9 % 128;
        boolean allowed = PointSerialNoActivity.access$3400(owner);
        if (n9 % 2 == 0) {
          int n10 = 35 / 0;
        }
        enable = allowed;
      }
    }
    // The button state is set on every edit, so removing a character disables it again.
    if (enable) {
      owner.BT_getPoint.setEnabled(true);
      int n11 = config + 33;
      mode = n11 % 128;
    } else {
      owner.BT_getPoint.setEnabled(false);
      int n11 = config + 59;
      mode = n11 % 128;
    }
    int n12 = config + 61;
    mode = n12 % 128;
    if (n12 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {
    int n = 2 % 2;
    int n2 = config + 61;
    mode = n2 % 128;
    int length = editable.toString().length();
    if (n2 % 2 == 0) {
      int n3 = ((Object[]) null).length;
    }
    // An empty field moves focus back to ET_serial01 and exactly four characters move it on to
    // ET_serial03; any other length leaves focus where it is.
    switch (length) {
      case 0:
        owner.ET_serial01.requestFocus();
        break;
      case 4:
        owner.ET_serial03.requestFocus();
        break;
      default:
        break;
    }
    int n4 = mode + 85;
    config = n4 % 128;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    int n4 = 2 % 2;
    int n5 = mode + 29;
    config = n5 % 128;
    if (n5 % 2 != 0) {
      int n6 = 83 / 0;
    }
  }

}
