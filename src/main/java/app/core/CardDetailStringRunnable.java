/*
 * Runnable that captures an activity and a message at construction and passes both to
 * SingleCardDetailActivity.showErrorMessage when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

public class CardDetailStringRunnable implements Runnable {
    private final SingleCardDetailActivity activity;
    private final String message;

    public CardDetailStringRunnable(SingleCardDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.showErrorMessage(activity, message);
    }
}
