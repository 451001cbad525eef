/*
 * Runnable that, when run, calls the activity's static invokeStartPlayback with the activity given
 * at construction, so the call can be deferred to whatever runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class RedeemHamiVideoCloseTask implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public RedeemHamiVideoCloseTask(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeStartPlayback(this.activity);
    }
}
