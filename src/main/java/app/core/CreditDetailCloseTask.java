/*
 * Defers CreditDetectDetailActivity.invokeSetupDragView for one activity until run() executes. No
 * guard flag is kept, so each run() repeats the call on the same captured activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeSetupDragView.
 */
public class CreditDetailCloseTask implements Runnable {
    private final CreditDetectDetailActivity activity;

    public CreditDetailCloseTask(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeSetupDragView(activity);
    }
}
