/*
 * Runnable that, when run, calls PointCardSimpleRegisterActivity.showRegisterMessage with the
 * activity captured at construction; no other data is kept.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleUpdateRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleUpdateRunnable(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.showRegisterMessage(this.activity);
    }
}
