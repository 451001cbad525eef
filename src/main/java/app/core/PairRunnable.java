/*
 * Holds two strings for an owner object and, when run, passes the owner and both strings to the
 * static handlePair method.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$5;

public class PairRunnable implements Runnable {
    private final SpayBankAccountAddActivity$5 owner;
    private final String first;
    private final String second;

    public PairRunnable(SpayBankAccountAddActivity$5 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // The strings keep the order they had in the constructor, so swapping the constructor
        // arguments swaps what handlePair receives.
        SpayBankAccountAddActivity$5.handlePair(owner, first, second);
    }
}
