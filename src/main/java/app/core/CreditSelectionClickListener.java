/*
 * Sends clicks on its view to CreditDetectSelectionActivity.callCancelClick, along with the
 * selection activity captured at construction and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

/**
 * Click listener for CreditDetectSelectionActivity.
 */
public class CreditSelectionClickListener implements View.OnClickListener {
    private final CreditDetectSelectionActivity activity;

    public CreditSelectionClickListener(CreditDetectSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditDetectSelectionActivity.callCancelClick(activity, view);
    }
}
