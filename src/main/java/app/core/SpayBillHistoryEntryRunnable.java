/*
 * Runnable that carries an Event entry and a SpayBillHistoryActivity$3 owner; running it calls the
 * static handleEntry with both, in that order.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryActivity$3;

public class SpayBillHistoryEntryRunnable implements Runnable {
    private final SpayBillHistoryActivity$3 owner;
    private final Event entry;

    public SpayBillHistoryEntryRunnable(SpayBillHistoryActivity$3 owner, Event entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
        SpayBillHistoryActivity$3.handleEntry(owner, entry);
    }
}
