/*
 * Runnable that captures an activity, a contact string and an exception at construction and, when
 * run, hands all three to PointRedEnvelopeActivity.logError in that order.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeErrorRunnable implements Runnable {

    private final Exception error;

    private final String contact;

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeErrorRunnable(PointRedEnvelopeActivity activity, String contact, Exception error) {
        this.activity = activity;
        this.contact = contact;
        this.error = error;
    }

    @Override
    public void run() {
        PointRedEnvelopeActivity.logError(
                this.activity,
                this.contact,
                this.error
        );
    }
}
