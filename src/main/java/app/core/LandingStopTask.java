/*
 * Runnable that defers LandingActivity.stop on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingStopTask implements Runnable {
    private final LandingActivity activity;

    public LandingStopTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.stop(this.activity);
    }
}
