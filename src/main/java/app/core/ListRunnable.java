/*
 * Defers handling of a list until later. The owner and the ArrayList are captured at construction
 * and passed to the owner class's static handleList when the runnable runs.
 */
package app.core;

import java.util.ArrayList;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity$5;

public class ListRunnable implements Runnable {
    private final SpayBankAccountAddActivity$5 owner;
    private final ArrayList list;

    public ListRunnable(SpayBankAccountAddActivity$5 owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity$5.handleList(owner, list);
    }
}
