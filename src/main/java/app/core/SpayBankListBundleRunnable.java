/*
 * Captures a Bundle and its SpayBankAccountListActivity$4 owner; running it passes both to the
 * static invokeConfirmDialog, so the bundle used is the one given at construction.
 */
package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$4;

public class SpayBankListBundleRunnable implements Runnable {
    private final SpayBankAccountListActivity$4 owner;
    private final Bundle bundle;

    public SpayBankListBundleRunnable(SpayBankAccountListActivity$4 owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity$4.invokeConfirmDialog(owner, bundle);
    }
}
