/*
 * Runnable that calls SettingsActivity.callReleaseResources on the activity captured at
 * construction, keeping a reference to that activity until the task itself is dropped.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

public class SettingsRefreshTask implements Runnable {

    private final SettingsActivity activity;

    public SettingsRefreshTask(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingsActivity.callReleaseResources(this.activity);
    }
}
