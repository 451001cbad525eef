/*
 * GrantedCallback whose onGranted calls LandingActivity.onDone on the activity captured at
 * construction, each time it is invoked.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingDoneCallback implements GrantedCallback {
    private final LandingActivity activity;

    public LandingDoneCallback(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LandingActivity.onDone(this.activity);
    }
}
