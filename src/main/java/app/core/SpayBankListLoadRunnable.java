/*
 * Captures three strings and a SpayBankAccountListActivity$3 instance; run passes them to the
 * static loadData in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$3;

public class SpayBankListLoadRunnable implements Runnable {
    private final SpayBankAccountListActivity$3 owner;
    private final String first;
    private final String second;
    private final String third;

    public SpayBankListLoadRunnable(SpayBankAccountListActivity$3 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // Nothing is checked here, so null or empty strings reach loadData exactly as they were
        // given.
        SpayBankAccountListActivity$3.loadData(owner, first, second, third);
    }
}
