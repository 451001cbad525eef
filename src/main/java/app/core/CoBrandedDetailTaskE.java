/*
 * Runnable whose only state is the activity; running it calls
 * CoBrandedCardDetailActivity.resetSelection on that activity, once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskE implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskE(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.resetSelection(activity);
    }
}
