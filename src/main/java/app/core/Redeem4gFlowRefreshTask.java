/*
 * Runnable that, each time it runs, calls the static Redeem4gFlowActivity.invokeBindViews with the
 * activity held since construction, and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.Redeem4gFlowActivity;

public class Redeem4gFlowRefreshTask implements Runnable {

    private final Redeem4gFlowActivity activity;

    public Redeem4gFlowRefreshTask(Redeem4gFlowActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        Redeem4gFlowActivity.invokeBindViews(activity);
    }
}
