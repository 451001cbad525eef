/*
 * Defers CreditCardCallCustomerServiceActivity.runCallService for one activity instance; each time
 * it is run it makes that same single call with the stored activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CreditCardCallServiceRunnable implements Runnable {

    private final CreditCardCallCustomerServiceActivity activity;

    public CreditCardCallServiceRunnable(CreditCardCallCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.runCallService(activity);
    }

}
