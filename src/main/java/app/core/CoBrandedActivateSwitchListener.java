/*
 * Check-change listener that forwards the changed button and its new state, with the stored
 * activity, to CoBrandedCardActivateSelectionActivity.handleSwitch.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final CoBrandedCardActivateSelectionActivity activity;

    public CoBrandedActivateSwitchListener(CoBrandedCardActivateSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same shape as CoBrandedActivateToggleListener but routed to handleSwitch instead of
        // handleToggle, so each must be attached to its intended control.
        CoBrandedCardActivateSelectionActivity.handleSwitch(activity, button, isChecked);
    }
}
