/*
 * Receives a boolean through AppUtils2.ResultCallback2 and passes it, with the captured
 * SettingsActivity$5 instance, to SettingsActivity$5.setNotificationEnabled.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity$5;

public class SettingsSwitchListener implements AppUtils2.ResultCallback2 {
    private final SettingsActivity$5 settings;

    public SettingsSwitchListener(SettingsActivity$5 settings) {
        this.settings = settings;
    }

    @Override
    public void onResult(boolean enabled) {
        SettingsActivity$5.setNotificationEnabled(settings, enabled);
    }
}
