/*
 * Re-enables the settings activity's action button when its timer fires. run executes on the
 * timer's thread, so instead of touching the view it posts a DiscountFeeRunnable to the UI thread.
 * enableActionButtonFor gives outside code access to the private enabling step.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.util.TimerTask;

import app.core.DiscountFeeRunnable;

public class DiscountTeleFeeSettingActivity$4
  extends TimerTask
{
  final DiscountTeleFeeSettingActivity outer;

  DiscountTeleFeeSettingActivity$4(DiscountTeleFeeSettingActivity activity)
  {
    outer = activity;
  }

  private void enableActionButton()
  {
    this.outer.actionButton.setEnabled(true);
  }
  
  @Override
  public void run()
  {
    this.outer.runOnUiThread(new DiscountFeeRunnable(this));
  }

  public static void enableActionButtonFor(DiscountTeleFeeSettingActivity$4 task)
  {
    task.enableActionButton();
  }
}
