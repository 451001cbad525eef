/*
 * Runnable that, when run, calls the activity's static dispatchRefreshTitle with the activity held
 * since construction, letting that call be deferred.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModFinishTask implements Runnable {
    private final RedeemModActivity activity;

    public RedeemModFinishTask(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchRefreshTitle(this.activity);
    }
}
