/*
 * Runnable that defers LandingActivity.destroy on the captured activity until whatever executes
 * the task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingDestroyTask implements Runnable {
    private final LandingActivity activity;

    public LandingDestroyTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.destroy(this.activity);
    }
}
