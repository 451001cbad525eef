/*
 * Holds an ApiError until run(), which passes it to CreditDetectActivity.reportError. Nothing
 * checks the item, so a null error is forwarded as is.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.reportError.
 */
public class CreditDetectSelectTask implements Runnable {
    private final CreditDetectActivity activity;
    private final ApiError item;

    public CreditDetectSelectTask(CreditDetectActivity activity, ApiError item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        CreditDetectActivity.reportError(activity, item);
    }
}
