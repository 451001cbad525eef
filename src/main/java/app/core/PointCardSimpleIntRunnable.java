/*
 * Runnable that captures an activity and an int index at construction and, when run, passes both
 * to PointCardSimpleRegisterActivity.applyPageIndex; the index cannot change afterward.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleIntRunnable implements Runnable {
    private final int index;
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleIntRunnable(PointCardSimpleRegisterActivity us, int i) {
        this.activity = us;
        this.index = i;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.applyPageIndex(this.activity, this.index);
    }
}
