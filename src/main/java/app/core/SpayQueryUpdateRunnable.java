/*
 * Runnable that, when run, calls SpayQueryActivity.resetView with the activity captured at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryUpdateRunnable implements Runnable {
    private final SpayQueryActivity activity;

    public SpayQueryUpdateRunnable(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayQueryActivity.resetView(activity);
    }
}
