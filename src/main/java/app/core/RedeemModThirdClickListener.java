/*
 * Click listener that passes the activity it was built with, together with the clicked view, to
 * the activity's static dispatchOpenRedeemStatus method on each click.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModThirdClickListener implements View.OnClickListener {
    private final RedeemModActivity activity;

    public RedeemModThirdClickListener(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RedeemModActivity.dispatchOpenRedeemStatus(this.activity, view);
    }
}
