/*
 * Runnable that, each time it runs, calls the static RedeemHamiVideoActivity.invokeShowLoading
 * with the activity held since construction, and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class HamiVideoResumeTask implements Runnable {

    private final RedeemHamiVideoActivity activity;

    public HamiVideoResumeTask(RedeemHamiVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeShowLoading(activity);
    }
}
