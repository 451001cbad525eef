/*
 * Runnable that defers LandingActivity.close on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingCloseTask implements Runnable {
    private final LandingActivity activity;

    public LandingCloseTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.close(this.activity);
    }
}
