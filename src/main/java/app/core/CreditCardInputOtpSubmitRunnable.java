/*
 * Holds the arguments for CreditCardInputOTPActivity.handleSubmit (activity, three strings and a
 * flag) and forwards them unchanged when run, so the submit step can be scheduled apart from where
 * its values are gathered.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpSubmitRunnable implements Runnable {

    private final CreditCardInputOTPActivity activity;
    private final String                     title;
    private final String                     message;
    private final String                     reference;
    private final boolean                    enabled;

    /**
     * Order must match handleSubmit: title, message, reference, then enabled; the three strings
     * share a type, so a swap would still compile.
     */
    public CreditCardInputOtpSubmitRunnable(CreditCardInputOTPActivity activity, final String title, final String message, final String reference, final boolean enabled) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.reference = reference;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleSubmit(activity, title, message, reference, enabled);
    }

}
