/*
 * Sends each click to CreditCardOTAActivity.handleClick with the activity stored at construction
 * and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaClickListener implements View.OnClickListener {

    private final CreditCardOTAActivity activity;

    public CreditCardOtaClickListener(CreditCardOTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditCardOTAActivity.handleClick(activity, view);
    }

}
