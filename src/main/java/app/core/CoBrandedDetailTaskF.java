/*
 * Runnable that, when run, calls CoBrandedCardDetailActivity.clearSelection with the activity
 * supplied at construction; it carries no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskF implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskF(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.clearSelection(activity);
    }
}
