/*
 * Click listener that passes the activity it was built with, together with the clicked view, to
 * the activity's static dispatchSubmitRedeem method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModSecondClickListener implements View.OnClickListener {
    private final RedeemModActivity activity;

    public RedeemModSecondClickListener(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RedeemModActivity.dispatchSubmitRedeem(this.activity, view);
    }
}
