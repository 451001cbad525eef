/*
 * Captures a string and a SpayBillHistoryItemActivity$5 owner; run passes both unchanged to the
 * static refreshEbillVisibility.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryItemActivity$5;

public class SpayBillItemTextRunnable implements Runnable {
    private final SpayBillHistoryItemActivity$5 owner;
    private final String text;

    public SpayBillItemTextRunnable(SpayBillHistoryItemActivity$5 owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        SpayBillHistoryItemActivity$5.refreshEbillVisibility(owner, text);
    }
}
