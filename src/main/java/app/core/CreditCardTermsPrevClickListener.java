/*
 * Click listener bound to one CreditCardAllTermsActivity. Each click forwards that activity and
 * the clicked View to the static CreditCardAllTermsActivity.invokeOnCloseClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsPrevClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsPrevClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreditCardAllTermsActivity.invokeOnCloseClicked(activity,v);
    }
}
