/*
 * Holds an activity, an int code, two strings and a Boolean, and on run forwards them in that
 * order to CreditCardInputOTPActivity.handleResponse.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpResponseRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final int                        code;
    private final String                     title;
    private final String                     message;
    /**
     * Boxed Boolean, so unlike the submit runnables' flag it can hold null; run passes it on as
     * is, without unboxing.
     */
    private final Boolean                    enabled;

    public CreditCardInputOtpResponseRunnable(CreditCardInputOTPActivity activity, final int code, final String title, final String message, final Boolean enabled) {
        this.activity = activity;
        this.code = code;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleResponse(activity, code, title, message, enabled);
    }

}
