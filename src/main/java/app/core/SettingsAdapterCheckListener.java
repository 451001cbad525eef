/*
 * Turns a switch's checked-change event into a call to SettingsAdapter's static
 * onDetectSwitchChanged, passing the adapter captured at construction so the static handler knows
 * which instance to act on.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.settings.adapter.SettingsAdapter;

public class SettingsAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingsAdapter adapter;

    public SettingsAdapterCheckListener(SettingsAdapter settingsAdapter) {
        this.adapter = settingsAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsAdapter.onDetectSwitchChanged(this.adapter, compoundButton, isChecked);
    }
}
