/*
 * Runnable that, when run, calls SpayBankAccountListActivity.reloadAccounts with the activity
 * captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListRefreshRunnable implements Runnable {
    private final SpayBankAccountListActivity activity;

    public SpayBankListRefreshRunnable(SpayBankAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity.reloadAccounts(activity);
    }
}
