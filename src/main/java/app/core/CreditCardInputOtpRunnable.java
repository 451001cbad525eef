/*
 * Defers CreditCardInputOTPActivity.runInputOtp for one activity instance; each run makes that
 * single call with the stored activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;

    public CreditCardInputOtpRunnable(CreditCardInputOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.runInputOtp(activity);
    }

}
