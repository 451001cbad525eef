/*
 * Keeps a button's enabled state in step with two text inputs. On each text change, it passes the
 * edited text's length and another field's current length to an activity check, then applies the
 * result to the button returned by access$4200. The before and after callbacks only advance the
 * static counters.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class PointRedEnvelopeActivity$5
  implements TextWatcher
{
  // Rolling counters; their parity picks the branches below
  private static int lastSlot = 0;
  private static int nextSlot = 1;
  final PointRedEnvelopeActivity this$0;
  
  PointRedEnvelopeActivity$5(PointRedEnvelopeActivity paramPointRedEnvelopeActivity)
  {
    this$0 = paramPointRedEnvelopeActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    int j = 2 % 2;
    int k = lastSlot;
    // This is k + 0x7D. Starting from 0 it gives 125.
    int i = (k ^ 0x7D) + ((k & 0x7D) << 1);
    nextSlot = i % 128;
    if (i % 2 == 0) {
      ((PointRedEnvelopeActivity$5) null).superHashCode();
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    int j = 2 % 2;
    int k = nextSlot;
    int i = ((k | 0x5D) << 1) - (k ^ 0x5D);
    lastSlot = i % 128;
    int m = i % 2;
  }
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    int i = 2 % 2;
    // The counter advances by 89 here.
    int j = nextSlot + 90 - 1;
    lastSlot = j % 128;
    Button localButton = PointRedEnvelopeActivity.access$4200(this$0);
    PointRedEnvelopeActivity localActivity = this$0;
    int length = paramCharSequence.length();
    if (j % 2 != 0) {
      int length1 = ((Object[]) null).length;
    }
    // The other field's length is read on every change, so the check always sees both lengths as
    // they are now. paramCharSequence already holds the edited field's new text.
    boolean enabled = PointRedEnvelopeActivity.access$3600(localActivity, length, PointRedEnvelopeActivity.access$3700(this$0).getText().length());
    int k = lastSlot;
    int m = (k ^ 0x5) + ((k & 0x5) << 1);
    nextSlot = m % 128;
    // The button follows the check each time. Clearing this field passes a length of 0 to the
    // check.
    localButton.setEnabled(enabled);
    int n = lastSlot + 74 - 1;
    nextSlot = n % 128;
    int i1 = n % 2;
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
