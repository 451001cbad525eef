/*
 * Runnable that calls PointCardSimpleRegisterActivity.runStepFive on the activity given at
 * construction when it runs; it holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleSecondRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleSecondRunnable(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void run () {
        PointCardSimpleRegisterActivity.runStepFive(this.activity);
    }
}
