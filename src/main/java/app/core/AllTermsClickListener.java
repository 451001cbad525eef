/*
 * Relays each view click to the static CreditCardAllTermsActivity.invokeOnNextClicked, passing the
 * stored activity together with the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsClickListener implements View.OnClickListener {
    /**
     * Target activity, set once by the constructor.
     */
    private final CreditCardAllTermsActivity activity;

    public AllTermsClickListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardAllTermsActivity.invokeOnNextClicked(activity, view);
    }
}
