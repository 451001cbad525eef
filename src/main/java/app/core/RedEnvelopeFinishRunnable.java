/*
 * Runnable bound to one PointRedEnvelopeActivity that calls the activity's static showWaitDialog
 * each time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeFinishRunnable implements Runnable {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeFinishRunnable(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PointRedEnvelopeActivity.showWaitDialog(this.activity);
    }
}
