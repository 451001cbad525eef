/*
 * Receives the card chosen on the detect selection screen and passes it, with the stored
 * SelectCardActivity, to SelectCardActivity.showCardActionsFor.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;
import tw.com.galvonex.easyhami.pi.SelectCardActivity;

public class SelectCardDetectCallback implements CreditDetectSelectionActivity.OnCardSelectedListener {
    private final SelectCardActivity activity;

    public SelectCardDetectCallback(SelectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(AsyncRequestTask card) {
        SelectCardActivity.showCardActionsFor(this.activity, card);
    }
}
