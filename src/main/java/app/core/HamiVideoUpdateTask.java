/*
 * Runnable that, each time it runs, calls the static RedeemHamiVideoActivity.invokeFinishPlayback
 * with the activity held since construction, and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class HamiVideoUpdateTask implements Runnable {

    private final RedeemHamiVideoActivity activity;

    public HamiVideoUpdateTask(RedeemHamiVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeFinishPlayback(activity);
    }
}
