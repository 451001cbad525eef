/*
 * Holds an IOException and its SpayBillHistoryActivity$3 owner so the failure can be handled
 * later; run passes both to the static handleError without rethrowing the exception.
 */
package app.core;

import java.io.IOException;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryActivity$3;

public class SpayBillHistoryErrorRunnable implements Runnable {
    private final SpayBillHistoryActivity$3 owner;
    private final IOException error;

    public SpayBillHistoryErrorRunnable(SpayBillHistoryActivity$3 owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        SpayBillHistoryActivity$3.handleError(owner, error);
    }
}
