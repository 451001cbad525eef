/*
 * Captures an activity and an ApiError.ErrorDetail, then forwards both to
 * CreditCardInputOTPActivity.handleStatus when run, adding no logic of its own.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpStatusRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final ApiError.ErrorDetail      handler;

    public CreditCardInputOtpStatusRunnable(CreditCardInputOTPActivity activity, ApiError.ErrorDetail handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleStatus(activity, handler);
    }

}
