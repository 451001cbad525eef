/*
 * Each run() calls SingleCardDetailActivity.showEmptyState on the captured activity. The task
 * keeps no state beyond that reference.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.showEmptyState.
 */
public class SingleCardStopTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardStopTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.showEmptyState(activity);
    }
}
