/*
 * Runnable that, when run, calls SpayBankAccountListActivity$2.showSuccessDialog with the owner
 * instance captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$2;

public class SpayBankListNotifyRunnable implements Runnable {
    private final SpayBankAccountListActivity$2 owner;

    public SpayBankListNotifyRunnable(SpayBankAccountListActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity$2.showSuccessDialog(owner);
    }
}
