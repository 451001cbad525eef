/*
 * Runnable that defers LandingActivity.start on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingStartTask implements Runnable {
    private final LandingActivity activity;

    public LandingStartTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.start(this.activity);
    }
}
