/*
 * Defers CreditCardOTAActivity.showMessage for a stored activity and message string; running it
 * forwards both unchanged and does nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaMessageRunnable implements Runnable {

    private final CreditCardOTAActivity activity;
    private final String                message;

    public CreditCardOtaMessageRunnable(CreditCardOTAActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.showMessage(activity, message);
    }

}
