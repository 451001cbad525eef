/*
 * Relays checked-state changes to CreditCardOTAActivity.handleCheckedChange, passing the stored
 * activity, the button whose state changed and its new checked value exactly as Android delivers
 * them.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditCardOtaCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final CreditCardOTAActivity activity;

    public CreditCardOtaCheckChangeListener(CreditCardOTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        CreditCardOTAActivity.handleCheckedChange(activity, buttonView, isChecked);
    }

}
