/*
 * Runnable that defers LandingActivity.retry on the captured activity until whatever executes the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingRetryTask implements Runnable {
    private final LandingActivity activity;

    public LandingRetryTask(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LandingActivity.retry(this.activity);
    }
}
