/*
 * Check-change listener that forwards each change to
 * PointCardAgreePointCardTermsActivity.onSwitchChanged along with the captured activity, the
 * button that changed and its new checked state; it keeps no state of its own.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final PointCardAgreePointCardTermsActivity activity;

    public PointCardAgreeSwitchListener(PointCardAgreePointCardTermsActivity us) {
        this.activity = us;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PointCardAgreePointCardTermsActivity.onSwitchChanged(this.activity, compoundButton, z);
    }
}
