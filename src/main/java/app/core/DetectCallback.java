/*
 * When a card is chosen on the detect selection screen, passes the selected AsyncRequestTask to
 * CreditCardChangeActivity.returnResult for the owning activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

class DetectCallback implements CreditDetectSelectionActivity.OnCardSelectedListener {
    private final CreditCardChangeActivity owner;

    public DetectCallback(CreditCardChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCardSelected(AsyncRequestTask card) {
        CreditCardChangeActivity.returnResult(this.owner, card);
    }
}
