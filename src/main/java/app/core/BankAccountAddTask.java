/*
 * Runnable that keeps a host and an account number and, when run, passes both to
 * SpayBankAccountAddActivity$3.invokeShowSuccess, so that call can be handed to anything taking a
 * Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$3;

public class BankAccountAddTask implements Runnable {
    private final SpayBankAccountAddActivity$3 host;
    private final String accountNumber;
    public BankAccountAddTask(SpayBankAccountAddActivity$3 host, String accountNumber) {
        this.host = host;
        this.accountNumber = accountNumber;
    }
    @Override public void run() {
        SpayBankAccountAddActivity$3.invokeShowSuccess(host, accountNumber);
    }
}
