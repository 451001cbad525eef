/*
 * Click listener that sends each clicked view, with the stored activity, to
 * CreditCardAllTermsActivity.invokeOnTermClicked; AllTermsClickListener targets
 * invokeOnNextClicked instead.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsViewClickListener implements View.OnClickListener {
    private final CreditCardAllTermsActivity activity;

    public AllTermsViewClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardAllTermsActivity.invokeOnTermClicked(activity, view);
    }
}
