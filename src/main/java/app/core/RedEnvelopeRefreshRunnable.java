/*
 * Runnable bound to one PointRedEnvelopeActivity that calls the activity's static dismissDialogs
 * each time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeRefreshRunnable implements Runnable {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeRefreshRunnable(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PointRedEnvelopeActivity.dismissDialogs(this.activity);
    }
}
