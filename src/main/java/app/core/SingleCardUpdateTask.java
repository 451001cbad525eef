/*
 * Calls SingleCardDetailActivity.hideProgress on the captured activity each time run() is invoked.
 * Nothing stops a repeat call.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.hideProgress.
 */
public class SingleCardUpdateTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardUpdateTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.hideProgress(activity);
    }
}
