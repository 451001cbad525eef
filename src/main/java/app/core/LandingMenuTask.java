/*
 * Runnable that calls LandingActivity$8.dispatchTimeout on the listener it was constructed with,
 * once per run.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity$8;

public class LandingMenuTask implements Runnable {
    private final LandingActivity$8 listener;

    public LandingMenuTask(LandingActivity$8 eightVar) {
        this.listener = eightVar;
    }

    @Override
    public void run() {
        LandingActivity$8.dispatchTimeout(this.listener);
    }
}
