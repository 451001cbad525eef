/*
 * Click listener that passes the activity it was built with, together with the clicked view, to
 * the activity's static dispatchNavigationClick method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModFirstClickListener implements View.OnClickListener {
    private final RedeemModActivity activity;

    public RedeemModFirstClickListener(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RedeemModActivity.dispatchNavigationClick(this.activity, view);
    }
}
