/*
 * Sends each click to CreditDetectActivity.handleTap, passing the activity stored at construction
 * together with the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectTapListener implements View.OnClickListener {

    private final CreditDetectActivity activity;

    public CreditDetectTapListener(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditDetectActivity.handleTap(activity, view);
    }

}
