/*
 * Pairs a detail activity with an AsyncRequestTask item so that run() can give both to
 * CreditDetectDetailActivity.invokeBindDetails.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeBindDetails.
 */
public class CreditDetailShowTask implements Runnable {
    private final CreditDetectDetailActivity activity;
    private final AsyncRequestTask item;

    public CreditDetailShowTask(CreditDetectDetailActivity activity, AsyncRequestTask item) {
        this.activity = activity;
        // The item reference is kept as given, so later changes to it are visible when run()
        // fires.
        this.item = item;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeBindDetails(activity, item);
    }
}
