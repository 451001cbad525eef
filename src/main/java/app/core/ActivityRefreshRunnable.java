/*
 * Wraps a bank account add activity as a Runnable, so that running it passes that activity to the
 * activity class's static refresh method.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class ActivityRefreshRunnable implements Runnable {
    private final SpayBankAccountAddActivity activity;

    public ActivityRefreshRunnable(SpayBankAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity.refresh(activity);
    }
}
