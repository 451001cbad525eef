/*
 * Click listener that forwards the stored activity and the clicked view to
 * CreditCardOTAActivity.handleClick, so a single instance can serve several views.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaClickListener implements View.OnClickListener {
    private final CreditCardOTAActivity activity;

    public CreditOtaClickListener(CreditCardOTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardOTAActivity.handleClick(activity, view);
    }
}
