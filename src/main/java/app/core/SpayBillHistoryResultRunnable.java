/*
 * Runnable that carries a TransactionRequest and its SpayBillHistoryActivity$3$2 owner; run passes
 * both to the static onRequestResult, using the request given at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryActivity$3$2;

public class SpayBillHistoryResultRunnable implements Runnable {
    private final SpayBillHistoryActivity$3$2 owner;
    private final TransactionRequest result;

    public SpayBillHistoryResultRunnable(SpayBillHistoryActivity$3$2 owner, TransactionRequest result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        SpayBillHistoryActivity$3$2.onRequestResult(owner, result);
    }
}
