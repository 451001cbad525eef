/*
 * Watches the first serial field of PointSerialNoActivity: on each edit it records whether exactly
 * four characters are present and enables BT_getPoint only when three activity checks pass, then
 * after the edit moves focus onward.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PointSerialNoActivity$1
  implements TextWatcher
{
  /**
   * Host activity whose serial fields, button and static checks this watcher uses.
   */
  final PointSerialNoActivity activity;
  
  PointSerialNoActivity$1(PointSerialNoActivity paramPointSerialNoActivity)
  {
    this.activity = paramPointSerialNoActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // Move on to the second serial field once the first block is full
    if (paramEditable.toString().length() == 4) {
      // Android calls afterTextChanged after onTextChanged, so the button state is already set
      // when focus moves.
      this.activity.ET_serial02.requestFocus();
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (paramCharSequence.length() == 4) {
      // Only a length of exactly 4 sets the flag; 3 or 5 clears it.
      PointSerialNoActivity.setInputReady(this.activity, true);
    } else {
      PointSerialNoActivity.setInputReady(this.activity, false);
    }
    // The button is only usable when every serial block checks out
    if (PointSerialNoActivity.isSerialComplete(this.activity)
        && PointSerialNoActivity.isSerialValid(this.activity)
        && PointSerialNoActivity.isSerialLengthOk(this.activity))
    {
      this.activity.BT_getPoint.setEnabled(true);
      // Returning here keeps the button enabled by skipping the disable below.
      return;
    }
    this.activity.BT_getPoint.setEnabled(false);
  }
}
