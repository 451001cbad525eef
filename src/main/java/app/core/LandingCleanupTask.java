/*
 * Runnable that defers LandingActivity.cleanup on the captured activity until whatever executes
 * the task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingCleanupTask implements Runnable {
    private final LandingActivity activity;

    public LandingCleanupTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.cleanup(this.activity);
    }
}
