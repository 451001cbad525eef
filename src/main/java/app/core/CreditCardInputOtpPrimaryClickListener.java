/*
 * Sends each click to CreditCardInputOTPActivity.handlePrimaryClick with the activity stored at
 * construction and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpPrimaryClickListener implements View.OnClickListener {

    private final CreditCardInputOTPActivity activity;

    public CreditCardInputOtpPrimaryClickListener(CreditCardInputOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditCardInputOTPActivity.handlePrimaryClick(activity, view);
    }

}
