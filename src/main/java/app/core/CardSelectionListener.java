/*
 * Adapts the card-selected callback of CreditDetectSelectionActivity to the select-credit-card
 * activity. Each selected card, an AsyncRequestTask, is passed with the captured activity to
 * dispatchReturnSelected.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;
import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

public class CardSelectionListener implements CreditDetectSelectionActivity.OnCardSelectedListener {
    private final InAppPaySelectCreditCardActivity activity;

    public CardSelectionListener(InAppPaySelectCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(AsyncRequestTask card) {
        InAppPaySelectCreditCardActivity.dispatchReturnSelected(activity, card);
    }
}
