/*
 * Runnable that captures a SettingsActivity and three strings, and when run passes them to
 * SettingsActivity.callShowConfirmDialog.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

public class SettingsActionRunnable implements Runnable {
    private final String first;
    private final SettingsActivity activity;
    private final String second;
    private final String third;

    public SettingsActionRunnable(SettingsActivity settingsActivity, String str, String str2, String str3) {
        this.activity = settingsActivity;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public void run() {
        // The strings go in constructor order, first, second, third, regardless of the order the
        // fields are declared in.
        SettingsActivity.callShowConfirmDialog(this.activity, this.first, this.second, this.third);
    }
}
