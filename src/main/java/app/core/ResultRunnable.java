/*
 * Captures an owner and two strings. When the runnable runs, it passes them to the owner class's
 * static handleResult, with first and second in the order given to the constructor.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$3;

public class ResultRunnable implements Runnable {
    private final SpayBankAccountAddActivity$3 owner;
    private final String first;
    private final String second;

    public ResultRunnable(SpayBankAccountAddActivity$3 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity$3.handleResult(owner, first, second);
    }
}
