/*
 * Captures three strings and a SpayBankAccountListActivity$2 owner; run passes them to the static
 * triggerPayDialog in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$2;

public class SpayBankListSaveRunnable implements Runnable {
    private final SpayBankAccountListActivity$2 owner;
    private final String first;
    private final String second;
    private final String third;

    public SpayBankListSaveRunnable(SpayBankAccountListActivity$2 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // No null or empty checks happen here, so the strings reach triggerPayDialog exactly as
        // they were given.
        SpayBankAccountListActivity$2.triggerPayDialog(owner, first, second, third);
    }
}
