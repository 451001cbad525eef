/*
 * Sends each click to CreditDetectActivity.handleClick with the activity stored at construction
 * and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectClickListener implements View.OnClickListener {

    private final CreditDetectActivity activity;

    public CreditDetectClickListener(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditDetectActivity.handleClick(activity, view);
    }

}
