/*
 * Runnable that captures an activity and three strings and passes them to
 * PointCardSimpleRegisterActivity.runStepSeven when run; the constructor's second and third
 * strings are stored as third and second, and run passes first, third, second, so the call gets
 * them in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleThreeStringRunnable implements Runnable {
    private final String first;
    private final PointCardSimpleRegisterActivity activity;
    private final String third;
    private final String second;

    public PointCardSimpleThreeStringRunnable(PointCardSimpleRegisterActivity us, String str, String str3, String str4) {
        this.activity = us;
        this.first = str;
        this.third = str3;
        this.second = str4;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.runStepSeven(this.activity, this.first, this.third, this.second);
    }
}
