/*
 * Runnable that holds a PointSerialNoActivity and a message and passes both to the activity's
 * static showMessage when run, so the message can be posted for later handling.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class PointSerialNoMessageTask implements Runnable {

    private final PointSerialNoActivity activity;
    private final String message;

    public PointSerialNoMessageTask(PointSerialNoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        PointSerialNoActivity.showMessage(activity, message);
    }
}
