/*
 * Runnable that defers LandingActivity.resume on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingResumeTask implements Runnable {
    private final LandingActivity activity;

    public LandingResumeTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.resume(this.activity);
    }
}
