/*
 * Runnable that, when run, calls SpayQueryActivity.refreshInit with the activity captured at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryRefreshRunnable implements Runnable {
    private final SpayQueryActivity activity;

    public SpayQueryRefreshRunnable(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayQueryActivity.refreshInit(activity);
    }
}
