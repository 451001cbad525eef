/*
 * Posts a card list to a SelectCardActivity later by holding the activity and the list until the
 * Runnable runs.
 */
package app.core;

import java.util.List;

import tw.com.galvonex.easyhami.pi.SelectCardActivity;

public class CardListRunnable implements Runnable {
    private final SelectCardActivity activity;
    private final List cards;
    
    public CardListRunnable(SelectCardActivity activity2, List newCards) {
        this.activity = activity2;
        this.cards = newCards;
    }
    
    @Override
    public void run() {
        // Hands the stored activity and list, unchanged, to the activity's static helper.
        SelectCardActivity.showCardListFor(this.activity, this.cards);
    }
}
