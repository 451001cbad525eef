/*
 * Captures a detail activity so that a later run() calls
 * CreditDetectDetailActivity.invokeBindController on it. Running the task twice calls it twice,
 * because the task keeps no state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeBindController.
 */
public class CreditDetailDismissTask implements Runnable {
    private final CreditDetectDetailActivity activity;

    public CreditDetailDismissTask(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeBindController(activity);
    }
}
