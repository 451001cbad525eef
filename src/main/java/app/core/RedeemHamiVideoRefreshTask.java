/*
 * Runnable that, when run, calls the activity's static invokeHideControls with the activity given
 * at construction, so the call can be deferred to whatever executes it.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class RedeemHamiVideoRefreshTask implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public RedeemHamiVideoRefreshTask(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeHideControls(this.activity);
    }
}
