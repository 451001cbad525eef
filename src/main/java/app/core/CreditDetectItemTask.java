/*
 * Delays a CreditDetectActivity.showError call carrying the given ApiError. The error is not
 * inspected here, so a null item is forwarded as null.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.showError.
 */
public class CreditDetectItemTask implements Runnable {
    private final CreditDetectActivity activity;
    private final ApiError item;

    public CreditDetectItemTask(CreditDetectActivity activity, ApiError item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        CreditDetectActivity.showError(activity, item);
    }
}
