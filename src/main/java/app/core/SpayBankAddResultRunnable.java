/*
 * Holds three strings and a SpayBankAccountAddActivity$2 instance so that running it later calls
 * the static handleAddResult with all of them.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$2;

public class SpayBankAddResultRunnable implements Runnable {
    private final SpayBankAccountAddActivity$2 owner;
    private final String first;
    private final String second;
    private final String third;

    public SpayBankAddResultRunnable(SpayBankAccountAddActivity$2 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // The strings keep their constructor order, first, second and then third, and are passed
        // without any null or empty check.
        SpayBankAccountAddActivity$2.handleAddResult(owner, first, second, third);
    }
}
