/*
 * Captures an activity, an ApiError.ErrorDetail and a card, and on run passes all three to
 * CreditCardInputOTPActivity.handleResult in the order given.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpResultRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final ApiError.ErrorDetail      handler;
    private final CardInfo card;

    public CreditCardInputOtpResultRunnable(CreditCardInputOTPActivity activity, ApiError.ErrorDetail handler, CardInfo card) {
        this.activity = activity;
        this.handler = handler;
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleResult(activity, handler, card);
    }

}
