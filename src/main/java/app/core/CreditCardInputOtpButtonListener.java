/*
 * Sends each click to CreditCardInputOTPActivity.handleButtonClick, passing along the activity
 * stored at construction and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CreditCardInputOTPActivity;

public class CreditCardInputOtpButtonListener implements View.OnClickListener {

    private final CreditCardInputOTPActivity activity;

    public CreditCardInputOtpButtonListener(CreditCardInputOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CreditCardInputOTPActivity.handleButtonClick(activity, view);
    }

}
