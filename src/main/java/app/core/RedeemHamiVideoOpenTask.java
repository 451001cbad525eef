/*
 * Runnable that, when run, calls the activity's static invokeShowErrorDialog with the activity
 * given at construction, so the call can be deferred to whatever runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class RedeemHamiVideoOpenTask implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public RedeemHamiVideoOpenTask(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeShowErrorDialog(this.activity);
    }
}
