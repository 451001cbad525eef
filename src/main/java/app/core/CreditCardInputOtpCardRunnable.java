/*
 * Defers one call to CreditCardInputOTPActivity.handleCard with the card captured at construction;
 * run adds no logic of its own.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpCardRunnable implements Runnable {

    private final CardInfo card;

    public CreditCardInputOtpCardRunnable(CardInfo card) {
        this.card = card;
    }

    @Override
    public void run() {
        CreditCardInputOTPActivity.handleCard(card);
    }

}
