/*
 * Holds no state and forwards every checked change to the static SettingsAdapter.onSwitchChanged,
 * so one shared instance can serve any number of switches.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.settings.adapter.SettingsAdapter;

public class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Reused for every switch, which works because the listener keeps no per-switch data.
     */
    public static final SettingsCheckListener INSTANCE = new SettingsCheckListener();

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsAdapter.onSwitchChanged(compoundButton, isChecked);
    }
}
