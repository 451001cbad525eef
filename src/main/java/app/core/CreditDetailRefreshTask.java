/*
 * Wraps a later call to CreditDetectDetailActivity.invokeSetupRecycler for one activity. Every
 * run() repeats it on that same instance, because nothing is cleared after the first run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeSetupRecycler.
 */
public class CreditDetailRefreshTask implements Runnable {
    private final CreditDetectDetailActivity activity;

    public CreditDetailRefreshTask(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeSetupRecycler(activity);
    }
}
