/*
 * Captures three strings and a SpayBankAccountListActivity$1 owner; run passes them to the static
 * updateAccount in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$1;

public class SpayBankListUpdateRunnable implements Runnable {
    private final SpayBankAccountListActivity$1 owner;
    private final String first;
    private final String second;
    private final String third;

    public SpayBankListUpdateRunnable(SpayBankAccountListActivity$1 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // The values are forwarded without any check, so null or empty strings reach updateAccount
        // exactly as they were given.
        SpayBankAccountListActivity$1.updateAccount(owner, first, second, third);
    }
}
