/*
 * Check-change listener that relays each change, with the stored activity, to
 * CoBrandedCardActivateSelectionActivity.handleToggle.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CoBrandedCardActivateSelectionActivity activity;

    public CoBrandedActivateToggleListener(CoBrandedCardActivateSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Mirrors CoBrandedActivateSwitchListener except for the target method, which is
        // handleToggle rather than handleSwitch.
        CoBrandedCardActivateSelectionActivity.handleToggle(activity, button, isChecked);
    }
}
