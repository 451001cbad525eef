/*
 * Runnable that keeps a message string for a PointSerialNoActivity and, when run, hands both to
 * forwardLabel, so the update can be queued and applied later.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class StatusUpdateTask implements Runnable {
    private final PointSerialNoActivity activity;
    private final String messageRes;

    public StatusUpdateTask(PointSerialNoActivity activity, String messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        PointSerialNoActivity.forwardLabel(activity, messageRes);
    }
}
