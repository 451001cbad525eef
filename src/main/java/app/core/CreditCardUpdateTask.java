package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

/**
 * Task: call InputCreditCardActivity.processRequest.
 */
public class CreditCardUpdateTask implements Runnable {
    /**
     * The card is the only state kept; no activity reference is held, because processRequest takes
     * just this value.
     */
    private final SessionManager2 card;

    public CreditCardUpdateTask(SessionManager2 card) {
        this.card = card;
    }

    @Override
    public void run() {
        // Calling run() more than once repeats the request, since nothing records that it already
        // ran.
        InputCreditCardActivity.processRequest(card);
    }
}
