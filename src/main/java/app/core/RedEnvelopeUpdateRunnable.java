/*
 * Runnable that captures an int and two strings for one PointRedEnvelopeActivity and, when run,
 * passes them to the activity's static showFailure.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeUpdateRunnable implements Runnable {

    private final int bookLine;

    private final String colorText;

    private final PointRedEnvelopeActivity activity;

    private final String state;

    public RedEnvelopeUpdateRunnable(
            PointRedEnvelopeActivity activity,
            int bookLine,
            String colorText,
            String state
    ) {
        this.activity = activity;
        this.bookLine = bookLine;
        this.colorText = colorText;
        this.state = state;
    }

    @Override
    public void run() {
        // The order is activity, bookLine, colorText, state, matching the constructor parameters
        // rather than the field declarations.
        PointRedEnvelopeActivity.showFailure(
                this.activity,
                this.bookLine,
                this.colorText,
                this.state
        );
    }
}
