/*
 * Runnable that defers a call to CreditCardCallCustomerServiceActivity.onTextInput, supplying the
 * activity and the phone number string captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CallServiceTask implements Runnable {

    private final CreditCardCallCustomerServiceActivity activity;
    /**
     * Passed on unchecked, so null or empty values reach onTextInput as they are.
     */
    private final String phoneNumber;

    public CallServiceTask(CreditCardCallCustomerServiceActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.onTextInput(activity, phoneNumber);
    }
}
