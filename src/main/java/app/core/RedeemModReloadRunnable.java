/*
 * Runnable bound to one RedeemModActivity that calls the activity's static
 * dispatchCheckReadmeToast each time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModReloadRunnable implements Runnable {

    private final RedeemModActivity activity;

    public RedeemModReloadRunnable(RedeemModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchCheckReadmeToast(this.activity);
    }
}
