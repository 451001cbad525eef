/*
 * Runnable that, when run, calls PointCardSimpleRegisterActivity.showRegisterError with the
 * activity it was built with; nothing else is stored.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleRunnable(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.showRegisterError(this.activity);
    }
}
