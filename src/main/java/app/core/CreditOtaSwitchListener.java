/*
 * Check-change listener that forwards the stored activity, the changed button and its new checked
 * state to CreditCardOTAActivity.handleSwitch each time the state changes.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final CreditCardOTAActivity activity;

    public CreditOtaSwitchListener(CreditCardOTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CreditCardOTAActivity.handleSwitch(activity, button, isChecked);
    }
}
