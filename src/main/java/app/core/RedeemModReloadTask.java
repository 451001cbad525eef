/*
 * Runnable that, when run, calls the activity's static dispatchWrongNumberToast with the activity
 * held since construction, letting that call be deferred.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModReloadTask implements Runnable {
    private final RedeemModActivity activity;

    public RedeemModReloadTask(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchWrongNumberToast(this.activity);
    }
}
