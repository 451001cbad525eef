/*
 * Defers one call to CreditCardCallCustomerServiceActivity.handleCard using the card stored at
 * construction; running it makes that single static call and nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CreditCardCallServiceCardRunnable implements Runnable {

    private final CardInfo card;

    public CreditCardCallServiceCardRunnable(CardInfo card) {
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.handleCard(card);
    }

}
