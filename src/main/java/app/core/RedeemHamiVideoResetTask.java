/*
 * Runnable that, when run, calls the activity's static invokeRetry with the activity given at
 * construction, so the call can be deferred to whatever executes it.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class RedeemHamiVideoResetTask implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public RedeemHamiVideoResetTask(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeRetry(this.activity);
    }
}
