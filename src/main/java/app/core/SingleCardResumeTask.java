/*
 * Calls SingleCardDetailActivity.updateTransactions on the stored activity each time run()
 * executes. No extra state is held.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.updateTransactions.
 */
public class SingleCardResumeTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardResumeTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.updateTransactions(activity);
    }
}
