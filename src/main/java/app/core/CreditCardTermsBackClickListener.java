/*
 * Click listener bound to one CreditCardAllTermsActivity. Each click forwards that activity and
 * the clicked View to the static CreditCardAllTermsActivity.invokeOnBackClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsBackClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsBackClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreditCardAllTermsActivity.invokeOnBackClicked(activity,v);
    }
}
