/*
 * Runnable that captures a SettingsActivity, an int code and two strings, and when run passes them
 * all to SettingsActivity.callShowAlert.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

public class SettingsTaskRunnable implements Runnable {
    private final int code;
    private final SettingsActivity activity;
    private final String first;
    private final String second;

    public SettingsTaskRunnable(SettingsActivity settingsActivity, int i, String str, String str2) {
        this.activity = settingsActivity;
        this.code = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void run() {
        // Argument order follows the constructor: the code comes first, then the first and second
        // strings.
        SettingsActivity.callShowAlert(this.activity, this.code, this.first, this.second);
    }
}
