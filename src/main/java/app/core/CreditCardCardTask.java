/*
 * Holds an input-card activity and a SessionManager2 value. Each run() hands both to the static
 * InputCreditCardActivity.handleCard, on whichever thread calls run().
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

/**
 * Task: call InputCreditCardActivity.handleCard.
 */
public class CreditCardCardTask implements Runnable {
    private final InputCreditCardActivity activity;
    private final SessionManager2 card;

    public CreditCardCardTask(InputCreditCardActivity activity, SessionManager2 card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void run() {
        InputCreditCardActivity.handleCard(activity, card);
    }
}
