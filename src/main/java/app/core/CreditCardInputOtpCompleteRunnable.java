/*
 * Captures an activity, an ApiError.ErrorDetail and a card, then hands all three to
 * CreditCardInputOTPActivity.handleComplete when run, in the same order they were given.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpCompleteRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    /**
     * Typed as ApiError.ErrorDetail despite its name, and passed through untouched.
     */
    private final ApiError.ErrorDetail      handler;
    private final CardInfo card;

    public CreditCardInputOtpCompleteRunnable(CreditCardInputOTPActivity activity, ApiError.ErrorDetail handler, CardInfo card) {
        this.activity = activity;
        this.handler = handler;
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleComplete(activity, handler, card);
    }

}
