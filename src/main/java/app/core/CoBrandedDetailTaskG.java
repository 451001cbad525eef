/*
 * Runnable whose only state is the activity; running it calls
 * CoBrandedCardDetailActivity.forwardLoad on that activity, once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskG implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskG(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.forwardLoad(activity);
    }
}
