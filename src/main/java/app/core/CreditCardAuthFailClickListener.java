/*
 * Routes clicks to CreditCardAuthFailActivity.handleClick: it keeps the activity given at
 * construction and, on each click, passes that activity together with the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAuthFailActivity;

public class CreditCardAuthFailClickListener implements View.OnClickListener {

    private final CreditCardAuthFailActivity activity;

    public CreditCardAuthFailClickListener(CreditCardAuthFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditCardAuthFailActivity.handleClick(activity, view);
    }

}
