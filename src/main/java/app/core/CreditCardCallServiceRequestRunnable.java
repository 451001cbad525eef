/*
 * Packages an activity, two ints, a title and a body so that
 * CreditCardCallCustomerServiceActivity.handleRequest can be invoked later with exactly those
 * values; run does nothing beyond that one call.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CreditCardCallServiceRequestRunnable implements Runnable {

    private final CreditCardCallCustomerServiceActivity activity;
    private final int                                   code;
    private final int                                   status;
    private final String                                title;
    private final String                                body;

    /**
     * All five values go into final fields, so run passes what was given here; code and status are
     * primitives and cannot change afterwards.
     */
    public CreditCardCallServiceRequestRunnable(CreditCardCallCustomerServiceActivity activity, final int code, final int status, final String title, final String body) {
        this.activity = activity;
        this.code = code;
        this.status = status;
        this.title = title;
        this.body = body;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.handleRequest(activity, code, status, title, body);
    }

}
