/*
 * Holds the arguments for CreditCardOTAActivity.handleSubmit (activity, three strings and a flag)
 * and forwards them unchanged when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaSubmitRunnable implements Runnable {

    private final CreditCardOTAActivity activity;
    private final String                title;
    private final String                message;
    private final String                reference;
    private final boolean               enabled;

    /**
     * Order must match handleSubmit: title, message, reference, then enabled; the three strings
     * share a type, so a swap would still compile.
     */
    public CreditCardOtaSubmitRunnable(CreditCardOTAActivity activity, final String title, final String message, final String reference, final boolean enabled) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.reference = reference;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.handleSubmit(activity, title, message, reference, enabled);
    }

}
