/*
 * Runnable that calls Redeem4gFlowActivity.runSubmit for the activity it was built with, so that
 * step can be posted and run later.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.Redeem4gFlowActivity;

public class Redeem4gSubmitTask implements Runnable {

    private final Redeem4gFlowActivity activity;

    public Redeem4gSubmitTask(Redeem4gFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Redeem4gFlowActivity.runSubmit(activity);
    }
}
