/*
 * Runnable that, when run, calls the activity's static dispatchRequestModList with the activity
 * held since construction, letting that call be deferred.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModUpdateTask implements Runnable {
    private final RedeemModActivity activity;

    public RedeemModUpdateTask(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchRequestModList(this.activity);
    }
}
