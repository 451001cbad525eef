/*
 * Runnable bound to one activity whose run calls PointCardSimpleRegisterActivity.runStepThree on
 * it, holding no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleStopRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleStopRunnable(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void run()  {
        PointCardSimpleRegisterActivity.runStepThree(this.activity);
    }
}
