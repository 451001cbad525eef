/*
 * Runnable that, when run, calls CoBrandedCardDetailActivity.finishCardAction with the activity
 * supplied at construction; it holds nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskD implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskD(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.finishCardAction(activity);
    }
}
