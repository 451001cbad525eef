/*
 * Click listener bound to one CreditCardAllTermsActivity. Each click forwards that activity and
 * the clicked View to the static CreditCardAllTermsActivity.invokeOnConfirmClicked handler.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsConfirmClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsConfirmClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardAllTermsActivity.invokeOnConfirmClicked(activity,view);
    }


}
