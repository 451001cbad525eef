/*
 * Runnable that, when run, calls SpayBankAccountListActivity$1.startLoading with the owner
 * captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$1;

public class SpayBankListStartRunnable implements Runnable {
    private final SpayBankAccountListActivity$1 owner;

    public SpayBankListStartRunnable(SpayBankAccountListActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity$1.startLoading(owner);
    }
}
