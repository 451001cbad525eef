/*
 * Runnable that, each time it runs, calls the static RedeemHamiVideoActivity.invokeInitPlayer with
 * the activity held since construction, and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class HamiVideoReloadTask implements Runnable {

    private final RedeemHamiVideoActivity activity;

    public HamiVideoReloadTask(RedeemHamiVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeInitPlayer(activity);
    }
}
