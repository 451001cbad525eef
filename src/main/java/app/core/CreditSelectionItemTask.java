/*
 * Holds an ApiError with a selection activity. run() forwards them to
 * CreditDetectSelectionActivity.callShowErrorDialog.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

/**
 * Task: call CreditDetectSelectionActivity.invokeShowErrorDialog.
 */
public class CreditSelectionItemTask implements Runnable {
    private final CreditDetectSelectionActivity activity;
    private final ApiError item;

    public CreditSelectionItemTask(CreditDetectSelectionActivity activity, ApiError item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // The item is not examined, so a null error goes on to the dialog call.
        CreditDetectSelectionActivity.callShowErrorDialog(activity, item);
    }
}
