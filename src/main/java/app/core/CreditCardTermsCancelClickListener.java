/*
 * Click listener bound to one CreditCardAllTermsActivity. Each click forwards that activity and
 * the clicked View to the static CreditCardAllTermsActivity.invokeOnCancelClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsCancelClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsCancelClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreditCardAllTermsActivity.invokeOnCancelClicked(activity,v);
    }
}
