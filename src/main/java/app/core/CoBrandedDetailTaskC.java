/*
 * Runnable whose only state is the activity; running it calls
 * CoBrandedCardDetailActivity.dispatchRefresh on that activity, once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskC implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskC(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.dispatchRefresh(activity);
    }
}
