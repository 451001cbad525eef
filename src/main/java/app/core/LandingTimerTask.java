/*
 * Runnable that calls LandingActivity$9.callShowForceUpdateDialog with the listener given at
 * construction, once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity$9;

public class LandingTimerTask implements Runnable {
    private final LandingActivity$9 listener;

    public LandingTimerTask(LandingActivity$9 r1) {
        this.listener = r1;
    }

    @Override
    public void run() {
        LandingActivity$9.callShowForceUpdateDialog(this.listener);
    }
}
