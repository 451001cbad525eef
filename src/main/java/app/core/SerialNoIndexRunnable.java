/*
 * Runnable that captures an int count for one PointSerialNoActivity and, when run, passes it to
 * the activity's static forwardIndex.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoIndexRunnable implements Runnable {

    /**
     * Fixed at construction, so every run passes the same value.
     */
    private final int updatedPendingCount;

    private final PointSerialNoActivity activity;

    public SerialNoIndexRunnable(PointSerialNoActivity activity, int updatedPendingCount) {
        this.activity = activity;
        this.updatedPendingCount = updatedPendingCount;
    }

    @Override
    public void run() {
        PointSerialNoActivity.forwardIndex(
                this.activity,
                this.updatedPendingCount
        );
    }
}
