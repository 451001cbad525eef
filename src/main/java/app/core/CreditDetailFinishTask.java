/*
 * Postpones CreditDetectDetailActivity.invokeShowReplenish for the activity given at construction.
 * Each run() repeats the call, with no check on whether it already happened.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeShowReplenish.
 */
public class CreditDetailFinishTask implements Runnable {
    private final CreditDetectDetailActivity activity;

    public CreditDetailFinishTask(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeShowReplenish(activity);
    }
}
