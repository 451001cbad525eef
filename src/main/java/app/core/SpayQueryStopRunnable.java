/*
 * Runnable that, when run, calls SpayQueryActivity.reloadQuery with the activity captured at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryStopRunnable implements Runnable {
    private final SpayQueryActivity activity;

    public SpayQueryStopRunnable(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayQueryActivity.reloadQuery(activity);
    }
}
