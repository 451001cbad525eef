/*
 * Runnable holding a LandingActivity and an ApiError; running it calls LandingActivity.bind with
 * both, so the call happens when the task runs rather than when it is built.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingBindTask implements Runnable {
    private final ApiError error;
    private final LandingActivity activity;

    public LandingBindTask(LandingActivity activity, ApiError error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        LandingActivity.bind(this.activity, this.error);
    }
}
