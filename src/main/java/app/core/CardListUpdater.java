/*
 * Captures an activity and a card list when constructed. When run, it passes both unchanged to the
 * static dispatchSetupRecyclerView of the activity's class.
 */
package app.core;

import java.util.List;

import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

public class CardListUpdater implements Runnable {
    private final InAppPaySelectCreditCardActivity activity;
    private final List cards;

    public CardListUpdater(InAppPaySelectCreditCardActivity activity, List cards) {
        this.activity = activity;
        this.cards = cards;
    }

    @Override
    public void run() {
        InAppPaySelectCreditCardActivity.dispatchSetupRecyclerView(activity, cards);
    }
}
