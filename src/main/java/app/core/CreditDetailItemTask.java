/*
 * Bundles an ApiError with a detail activity so that a later run() can pass both to
 * CreditDetectDetailActivity.invokeShowError.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeShowError.
 */
public class CreditDetailItemTask implements Runnable {
    private final CreditDetectDetailActivity activity;
    private final ApiError item;

    public CreditDetailItemTask(CreditDetectDetailActivity activity, ApiError item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // The error object goes through unchecked, so handling of a null item is left entirely to
        // invokeShowError.
        CreditDetectDetailActivity.invokeShowError(activity, item);
    }
}
