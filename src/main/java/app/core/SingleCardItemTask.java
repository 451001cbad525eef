/*
 * Keeps only an AsyncRequestTask item, not an activity, and passes it to the static
 * SingleCardDetailActivity.handleResult on run().
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.handleResult.
 */
public class SingleCardItemTask implements Runnable {
    private final AsyncRequestTask item;

    public SingleCardItemTask(AsyncRequestTask item) {
        this.item = item;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.handleResult(item);
    }
}
