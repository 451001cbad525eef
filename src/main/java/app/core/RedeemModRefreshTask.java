/*
 * Runnable that, when run, calls the activity's static dispatchSelectPlanToast with the activity
 * held since construction, letting that call be deferred.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModRefreshTask implements Runnable {
    private final RedeemModActivity activity;

    public RedeemModRefreshTask(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchSelectPlanToast(this.activity);
    }
}
