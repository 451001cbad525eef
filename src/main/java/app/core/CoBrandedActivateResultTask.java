/*
 * Runnable that holds an ApiError.ErrorDetail for one activity and, when run, applies it through
 * CoBrandedCardActivateSelectionActivity.applyResult.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateResultTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    /**
     * Forwarded without inspection, so a null detail reaches applyResult as null.
     */
    private final ApiError.ErrorDetail result;

    public CoBrandedActivateResultTask(CoBrandedCardActivateSelectionActivity activity, ApiError.ErrorDetail result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.applyResult(activity, result);
    }
}
