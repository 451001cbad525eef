/*
 * Forwards toolbar navigation clicks to the activity's finishActivity, passing the clicked view,
 * so the screen closes.
 */
package app.core;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
  private final EInvoiceWidgetActivity activity;

  public NavigationClickListener(EInvoiceWidgetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finishActivity(v);
  }
}
