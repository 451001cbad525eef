/*
 * Click listener that passes the stored activity and the clicked view to
 * CreditCardTermsActivity.cancelFromListener on each click; it keeps no other state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardTermsActivity;

public class CreditTermsClickListener implements View.OnClickListener {
    private final CreditCardTermsActivity activity;

    public CreditTermsClickListener(CreditCardTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardTermsActivity.cancelFromListener(activity, view);
    }
}
