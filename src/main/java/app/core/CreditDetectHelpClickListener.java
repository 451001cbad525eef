/*
 * Turns each click on the registered view into a call to CreditDetectActivity.handleHelpClick,
 * with the captured activity and the clicked view as arguments.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Click listener for CreditDetectActivity.
 */
public class CreditDetectHelpClickListener implements View.OnClickListener {
    private final CreditDetectActivity activity;

    public CreditDetectHelpClickListener(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditDetectActivity.handleHelpClick(activity, view);
    }
}
