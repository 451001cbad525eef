/*
 * Turns a click on whatever view it is registered with into a call to
 * CreditDetectDetailActivity.invokeCloseClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Click listener for CreditDetectDetailActivity.
 */
public class CreditDetailClickListener implements View.OnClickListener {
    private final CreditDetectDetailActivity activity;

    public CreditDetailClickListener(CreditDetectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged, so the callee can tell which view fired.
        CreditDetectDetailActivity.invokeCloseClick(activity, view);
    }
}
