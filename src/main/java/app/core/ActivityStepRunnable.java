/*
 * Wraps a bank account add activity as a Runnable, and each run passes the held activity to the
 * activity class's static runStep method.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class ActivityStepRunnable implements Runnable {
    private final SpayBankAccountAddActivity activity;

    public ActivityStepRunnable(SpayBankAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity.runStep(activity);
    }
}
