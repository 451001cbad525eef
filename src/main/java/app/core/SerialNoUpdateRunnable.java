/*
 * Runnable that captures a row index and a component ID string for one PointSerialNoActivity and,
 * when run, passes both to the activity's static forwardCode.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoUpdateRunnable implements Runnable {

    private final int row;

    private final String componentID;

    private final PointSerialNoActivity activity;

    public SerialNoUpdateRunnable(PointSerialNoActivity activity, int row, String componentID) {
        this.activity = activity;
        this.row = row;
        this.componentID = componentID;
    }

    @Override
    public void run() {
        PointSerialNoActivity.forwardCode(
                this.activity,
                this.row,
                this.componentID
        );
    }
}
