/*
 * Defers CreditCardInputOTPActivity.runStart for one activity instance; each run makes that single
 * call with the activity stored at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpStartRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;

    public CreditCardInputOtpStartRunnable(CreditCardInputOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.runStart(activity);
    }

}
