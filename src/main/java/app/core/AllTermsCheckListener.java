/*
 * Forwards each check-state change of a compound button to
 * CreditCardAllTermsActivity.invokeOnFirstTermChecked, adding the activity captured at
 * construction as the first argument.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once by the constructor, and the listener keeps this reference for as long as it lives.
     */
    private final CreditCardAllTermsActivity activity;

    public AllTermsCheckListener(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CreditCardAllTermsActivity.invokeOnFirstTermChecked(activity, button, isChecked);
    }
}
