/*
 * Runnable that defers LandingActivity.refresh on the captured activity until whatever executes
 * the task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingRefreshTask implements Runnable {
    private final LandingActivity activity;

    public LandingRefreshTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.refresh(this.activity);
    }
}
