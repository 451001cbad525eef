/*
 * Defers CreditCardInputOTPActivity.showMessage for a stored activity and message string; running
 * it forwards both unchanged and does nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpMessageRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final String                     message;

    public CreditCardInputOtpMessageRunnable(CreditCardInputOTPActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.showMessage(activity, message);
    }

}
