/*
 * Runnable that holds one InputLast4IDActivity and, when run, passes it to
 * InputLast4IDActivity.resetFromOutside, so the reset happens whenever the runnable is executed.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputLast4IDActivity;

public class InputLast4IDRunnable implements Runnable {
    private final InputLast4IDActivity activity;

    public InputLast4IDRunnable(InputLast4IDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputLast4IDActivity.resetFromOutside(this.activity);
    }
}
