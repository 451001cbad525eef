/*
 * Runnable that captures a Response for one PointSerialNoActivity and, when run, passes it to the
 * activity's static forwardResponse.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoLoadRunnable implements Runnable {

    private final Response response;

    private final PointSerialNoActivity activity;

    public SerialNoLoadRunnable(PointSerialNoActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        PointSerialNoActivity.forwardResponse(
                this.activity,
                this.response
        );
    }
}
