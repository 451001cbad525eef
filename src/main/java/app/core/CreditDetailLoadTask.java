/*
 * Calls CreditDetectDetailActivity.invokeDismissProgress on the captured activity each time run()
 * is invoked. The task holds no flag, so repeated runs repeat the call.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeDismissProgress.
 */
public class CreditDetailLoadTask implements Runnable {
    private final CreditDetectDetailActivity activity;

    public CreditDetailLoadTask(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeDismissProgress(activity);
    }
}
