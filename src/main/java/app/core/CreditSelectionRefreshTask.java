/*
 * Each run() calls CreditDetectSelectionActivity.callHideDialog on the stored activity. The task
 * keeps no state beyond that activity reference.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

/**
 * Task: call CreditDetectSelectionActivity.invokeHideDialog.
 */
public class CreditSelectionRefreshTask implements Runnable {
    private final CreditDetectSelectionActivity activity;

    public CreditSelectionRefreshTask(CreditDetectSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectSelectionActivity.callHideDialog(activity);
    }
}
