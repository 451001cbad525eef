/*
 * Lets SpayBillHistoryItemActivity's static showEmailError run as a Runnable; run passes it the
 * activity captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryItemActivity;

public class BillHistoryItemRunnable implements Runnable {
    private final SpayBillHistoryItemActivity activity;

    public BillHistoryItemRunnable(SpayBillHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpayBillHistoryItemActivity.showEmailError(activity);
    }
}
