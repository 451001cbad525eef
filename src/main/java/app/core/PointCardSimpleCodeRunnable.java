/*
 * Runnable that stores an int code and, when run, passes it to the static
 * PointCardSimpleRegisterActivity.applyStatusCode; no activity reference is held.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleCodeRunnable implements Runnable {
    private final int code;

    public PointCardSimpleCodeRunnable(int i) {
        this.code = i;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.applyStatusCode(this.code);
    }
}
