/*
 * Runnable that defers LandingActivity.pause on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingPauseTask implements Runnable {
    private final LandingActivity activity;

    public LandingPauseTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.pause(this.activity);
    }
}
