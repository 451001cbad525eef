/*
 * Captures an activity and a card, and on run passes both to CreditCardOTAActivity.handleResult,
 * adding no logic of its own.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaResultRunnable implements Runnable {

    private final CreditCardOTAActivity activity;
    private final CardInfo card;

    public CreditCardOtaResultRunnable(CreditCardOTAActivity activity, CardInfo card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.handleResult(activity, card);
    }

}
