/*
 * Runnable that carries a ServerResponse and its SpayBillHistoryActivity$3$2 owner; run passes
 * both to the static onServerResponse, using the response given at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryActivity$3$2;

public class SpayBillHistoryRowRunnable implements Runnable {
    private final SpayBillHistoryActivity$3$2 owner;
    private final ServerResponse row;

    public SpayBillHistoryRowRunnable(SpayBillHistoryActivity$3$2 owner, ServerResponse row) {
        this.owner = owner;
        this.row = row;
    }

    @Override
    public void run() {
        SpayBillHistoryActivity$3$2.onServerResponse(owner, row);
    }
}
