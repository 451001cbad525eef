/*
 * Runnable that, when run, hands its stored SettingsActivity$5 instance to the static
 * SettingsActivity$5.handleRefresh and does nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity$5;

public class SettingsRefreshRunnable implements Runnable {
    private final SettingsActivity$5 callback;

    public SettingsRefreshRunnable(SettingsActivity$5 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SettingsActivity$5.handleRefresh(this.callback);
    }
}
