/*
 * Every run() calls SingleCardDetailActivity.loadCardDetails on the captured activity. Running it
 * again repeats the load.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.loadCardDetails.
 */
public class SingleCardBackTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardBackTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.loadCardDetails(activity);
    }
}
