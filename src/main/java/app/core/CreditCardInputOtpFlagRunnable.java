/*
 * Defers CreditCardInputOTPActivity.applyFlag for a stored activity and a boolean fixed at
 * construction; each run makes that single call with the same two values.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpFlagRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final boolean                    enabled;

    public CreditCardInputOtpFlagRunnable(CreditCardInputOTPActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.applyFlag(activity, enabled);
    }

}
