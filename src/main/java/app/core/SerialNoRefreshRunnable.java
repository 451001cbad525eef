/*
 * Runnable bound to one PointSerialNoActivity that calls the activity's static resetState each
 * time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoRefreshRunnable implements Runnable {

    private final PointSerialNoActivity activity;

    public SerialNoRefreshRunnable(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PointSerialNoActivity.resetState(this.activity);
    }
}
