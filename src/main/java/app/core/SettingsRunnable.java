/*
 * Runnable that, when run, calls SettingsActivity.callOpenLandingPage with the activity captured
 * at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

public class SettingsRunnable implements Runnable {
    private final SettingsActivity activity;

    public SettingsRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingsActivity.callOpenLandingPage(activity);
    }
}
