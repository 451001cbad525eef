/*
 * Runnable that carries a message string and an exception for a PointSerialNoActivity and, when
 * run, hands all three to forwardError, so an error caught elsewhere can be reported later.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class ErrorReportTask implements Runnable {
    private final PointSerialNoActivity activity;
    private final String messageRes;
    private final Exception e;

    public ErrorReportTask(PointSerialNoActivity activity, String messageRes, Exception e) {
        this.activity = activity;
        this.messageRes = messageRes;
        this.e = e;
    }

    @Override
    public void run() {
        PointSerialNoActivity.forwardError(activity, messageRes, e);
    }
}
