/*
 * Holds an activity, two ints and two strings, and on run passes them unchanged to
 * CreditCardInputOTPActivity.handleRequest, so that call can be scheduled later.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpRequestRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final int                        code;
    private final int                        index;
    private final String                     title;
    private final String                     message;

    /**
     * Order matters: code comes before index and title before message; both pairs share a type, so
     * swapping either pair would still compile.
     */
    public CreditCardInputOtpRequestRunnable(CreditCardInputOTPActivity activity, final int code, final int index, final String title, final String message) {
        this.activity = activity;
        this.code = code;
        this.index = index;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleRequest(activity, code, index, title, message);
    }

}
