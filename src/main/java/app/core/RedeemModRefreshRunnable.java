/*
 * Runnable bound to one RedeemModActivity that calls the activity's static dispatchPrepare each
 * time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModRefreshRunnable implements Runnable {

    private final RedeemModActivity activity;

    public RedeemModRefreshRunnable(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchPrepare(this.activity);
    }
}
