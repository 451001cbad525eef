/*
 * A click listener bound to one select-credit-card activity. Each click is forwarded, along with
 * the clicked view, to that class's static dispatchBackClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

public class CardItemClickListener implements View.OnClickListener {
    private final InAppPaySelectCreditCardActivity activity;

    public CardItemClickListener(InAppPaySelectCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InAppPaySelectCreditCardActivity.dispatchBackClicked(activity, view);
    }
}
