/*
 * Forwards checked-state changes of a compound button to the static
 * PointCardAgreePointCardTermsActivity.onAgreeChanged, passing the activity captured at
 * construction plus the button and its new checked value.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PointCardAgreePointCardTermsActivity activity;

    public PointCardAgreeCheckChangeListener(PointCardAgreePointCardTermsActivity us) {
        this.activity = us;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PointCardAgreePointCardTermsActivity.onAgreeChanged(this.activity, compoundButton, z);
    }
}
