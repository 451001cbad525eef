/*
 * Captures two strings and a SpayBillHistoryItemActivity$1 owner; run calls the static
 * dispatchFailure with the owner, then first, then second, passing each unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryItemActivity$1;

public class SpayBillHistoryItemRunnable implements Runnable {
    private final SpayBillHistoryItemActivity$1 owner;
    private final String first;
    private final String second;

    public SpayBillHistoryItemRunnable(SpayBillHistoryItemActivity$1 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        SpayBillHistoryItemActivity$1.dispatchFailure(owner, first, second);
    }
}
