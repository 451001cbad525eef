/*
 * Holds the arguments for CreditCardCallCustomerServiceActivity.handleSubmit (the activity, three
 * strings and a flag) and forwards them unchanged when run, so the submit step can be scheduled
 * apart from where its values are gathered.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CreditCardCallServiceSubmitRunnable implements Runnable {

    private final CreditCardCallCustomerServiceActivity activity;
    private final String                                title;
    private final String                                message;
    private final String                                reference;
    private final boolean                               enabled;

    /**
     * Order must match handleSubmit: title, message, reference, then enabled; the three strings
     * share a type, so a swap here would still compile.
     */
    public CreditCardCallServiceSubmitRunnable(CreditCardCallCustomerServiceActivity activity, final String title, final String message, final String reference, final boolean enabled) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.reference = reference;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.handleSubmit(activity, title, message, reference, enabled);
    }

}
