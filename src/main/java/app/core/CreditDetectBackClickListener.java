/*
 * Sends every click on its view to CreditDetectActivity.handleBackClick, along with the activity
 * captured at construction and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Click listener for CreditDetectActivity.
 */
public class CreditDetectBackClickListener implements View.OnClickListener {
    private final CreditDetectActivity activity;

    public CreditDetectBackClickListener(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditDetectActivity.handleBackClick(activity, view);
    }
}
