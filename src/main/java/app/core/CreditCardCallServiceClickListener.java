/*
 * Forwards each click to CreditCardCallCustomerServiceActivity.handleClick, pairing the clicked
 * view with the activity stored when the listener was built.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CreditCardCallServiceClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so every click reports to this same activity instance.
     */
    private final CreditCardCallCustomerServiceActivity activity;

    public CreditCardCallServiceClickListener(CreditCardCallCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditCardCallCustomerServiceActivity.handleClick(activity, view);
    }

}
