/*
 * Defers one call to CreditCardOTAActivity.handleCard with the card captured at construction; run
 * adds nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaCardRunnable implements Runnable {

    private final CardInfo card;

    public CreditCardOtaCardRunnable(CardInfo card) {
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.handleCard(card);
    }

}
