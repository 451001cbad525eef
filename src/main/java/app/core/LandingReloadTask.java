/*
 * Runnable that defers LandingActivity.reload on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingReloadTask implements Runnable {
    private final LandingActivity activity;

    public LandingReloadTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.reload(this.activity);
    }
}
