/*
 * Runnable bound to one PointCardSimpleRegisterActivity that, when run, calls the static
 * runStepSix on it and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleRefreshRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleRefreshRunnable(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.runStepSix(this.activity);
    }
}
