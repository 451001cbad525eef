/*
 * Defers a call to LandingActivity$9.callShowForceUpdatePrompt, passing the instance stored at
 * construction, so that the call can run later as a Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity$9;

public class LandingNotifyTask2 implements Runnable {
    private final LandingActivity$9 landing;

    public LandingNotifyTask2(LandingActivity$9 landing) {
        this.landing = landing;
    }

    @Override
    public void run() {
        LandingActivity$9.callShowForceUpdatePrompt(landing);
    }

}
