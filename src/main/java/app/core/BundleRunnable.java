/*
 * Defers handling of a Bundle until later. The owner and bundle are captured at construction and
 * passed unchanged to the owner class's static handleBundle when the runnable runs.
 */
package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$2;

public class BundleRunnable implements Runnable {
    private final SpayBankAccountAddActivity$2 owner;
    private final Bundle bundle;

    public BundleRunnable(SpayBankAccountAddActivity$2 owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity$2.handleBundle(owner, bundle);
    }

}
