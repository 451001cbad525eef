/*
 * Runnable that captures three strings for one PointSerialNoActivity and, when run, passes them to
 * the activity's static forwardThreeParts.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoSaveRunnable implements Runnable {

    private final String address;

    private final String show;

    private final PointSerialNoActivity activity;

    private final String realShow;

    public SerialNoSaveRunnable(PointSerialNoActivity activity, String address, String show, String realShow) {
        this.activity = activity;
        this.address = address;
        this.show = show;
        this.realShow = realShow;
    }

    @Override
    public void run() {
        // Argument order is activity, address, show, realShow; all three strings are fixed at
        // construction.
        PointSerialNoActivity.forwardThreeParts(
                this.activity,
                this.address,
                this.show,
                this.realShow
        );
    }
}
