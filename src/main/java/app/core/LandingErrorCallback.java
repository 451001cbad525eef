/*
 * DeniedCallback whose onDenied calls LandingActivity.onError on the activity captured at
 * construction, each time it is invoked.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingErrorCallback implements DeniedCallback {
    private final LandingActivity activity;

    public LandingErrorCallback(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LandingActivity.onError(this.activity);
    }
}
