/*
 * Each run() calls SingleCardDetailActivity.reloadData on the captured activity. Repeated runs
 * repeat the reload, since nothing tracks progress.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Task: invokes SingleCardDetailActivity.reloadData.
 */
public class SingleCardRefreshTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardRefreshTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.reloadData(activity);
    }
}
