/*
 * Runnable that captures a LandingActivity with a response event, an opened flag and an access
 * string, and on run passes all four, unchanged and in that order, to LandingActivity.applyResult.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingApplyResultTask implements Runnable {
    private final Event response;
    private final boolean opened;
    private final String access;
    private final LandingActivity activity;

    public LandingApplyResultTask(LandingActivity activity, Event response, boolean opened, String access) {
        this.activity = activity;
        this.response = response;
        this.opened = opened;
        this.access = access;
    }

    @Override
    public void run() {
        LandingActivity.applyResult(this.activity, this.response, this.opened, this.access);
    }
}
