/*
 * Sends each click to CreditDetectActivity.handleButtonClick, passing the activity stored at
 * construction together with the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectButtonListener implements View.OnClickListener {

    private final CreditDetectActivity activity;

    public CreditDetectButtonListener(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditDetectActivity.handleButtonClick(activity, view);
    }

}
