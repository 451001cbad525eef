/*
 * Calls CreditDetectActivity.refreshView on the captured activity each time run() is invoked, and
 * holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.refreshView.
 */
public class CreditDetectRefreshTask implements Runnable {
    private final CreditDetectActivity activity;

    public CreditDetectRefreshTask(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.refreshView(activity);
    }
}
