/*
 * Click listener that forwards the stored activity and the clicked view to
 * CreditCardStartingInfoActivity.dispatchAcceptClick; the listener itself does not check which
 * view was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardStartingInfoActivity;

public class CreditStartingInfoClickListener implements View.OnClickListener {
    private final CreditCardStartingInfoActivity activity;

    public CreditStartingInfoClickListener(CreditCardStartingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardStartingInfoActivity.dispatchAcceptClick(activity, view);
    }
}
