/*
 * Click listener bound to one CreditCardAllTermsActivity. Each click forwards that activity and
 * the clicked View to the static CreditCardAllTermsActivity.invokeOnAgreeAllClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsNextClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsNextClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardAllTermsActivity.invokeOnAgreeAllClicked(activity,view);

    }


}
