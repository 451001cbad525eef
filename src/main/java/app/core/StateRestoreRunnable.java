/*
 * Defers state restoration until later. When the runnable runs, the activity and Bundle held since
 * construction are passed to the activity class's static restoreState method.
 */
package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class StateRestoreRunnable implements Runnable {
    private final SpayBankAccountAddActivity activity;
    private final Bundle bundle;

    public StateRestoreRunnable(SpayBankAccountAddActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity.restoreState(activity, bundle);
    }
}
