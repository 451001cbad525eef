/*
 * Runnable that captures an int and a PageLoader.LoadState for a LandingActivity and passes them
 * to LandingActivity.update when run, so the update happens at run time rather than at
 * construction.
 */
package app.core;

import app.core.PageLoader.LoadState;
import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingUpdateTask implements Runnable {
    private final LandingActivity activity;
    private final int arg;
    private final LoadState state;

    public LandingUpdateTask(LandingActivity activity, int arg, LoadState state) {
        this.activity = activity;
        this.arg = arg;
        this.state = state;
    }

    @Override
    public void run() {
        LandingActivity.update(this.activity, this.arg, this.state);
    }
}
