/*
 * Runnable that, when run, calls CoBrandedCardDetailActivity.refreshCardList with the activity
 * supplied at construction; it carries no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskA implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskA(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.refreshCardList(activity);
    }
}
