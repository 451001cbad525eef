/*
 * Holds an activity, a card number, a TagBuilder and a message, and on run passes all four to
 * CoBrandedCardDetailActivity.showDialogWithAction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedCardDetailLoadTask implements Runnable {
    private final CoBrandedCardDetailActivity activity;
    private final String cardNumber;
    private final TagBuilder card;
    private final String message;

    public CoBrandedCardDetailLoadTask(CoBrandedCardDetailActivity activity, String cardNumber, TagBuilder card, String message) {
        this.activity = activity;
        this.cardNumber = cardNumber;
        this.card = card;
        this.message = message;
    }

    @Override
    public void run() {
        // The fields are final, so run passes exactly the references the constructor received.
        CoBrandedCardDetailActivity.showDialogWithAction(activity,cardNumber,card,message);
    }
}
