/*
 * Check-change listener bound to one CreditCardAllTermsActivity. Every toggle forwards the
 * activity, the button and its new checked state to the static invokeOnSecondTermChecked, so that
 * handler sees both checks and unchecks.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CreditCardAllTermsActivity activity;

    public CreditCardTermsCheckedListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CreditCardAllTermsActivity.invokeOnSecondTermChecked(activity,buttonView,isChecked);
    }


}
