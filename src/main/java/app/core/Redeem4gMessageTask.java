/*
 * Runnable pairing a Redeem4gFlowActivity with a message string and passing both to the activity's
 * static handleMessage when run, for posting through a handler or executor.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.Redeem4gFlowActivity;

public class Redeem4gMessageTask implements Runnable {

    private final Redeem4gFlowActivity activity;
    private final String message;

    public Redeem4gMessageTask(Redeem4gFlowActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Redeem4gFlowActivity.handleMessage(activity, message);
    }
}
