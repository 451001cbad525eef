/*
 * Runnable whose only state is the activity; running it calls
 * CoBrandedCardDetailActivity.forwardUpdate on that activity, once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailTaskB implements Runnable {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailTaskB(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.forwardUpdate(activity);
    }
}
