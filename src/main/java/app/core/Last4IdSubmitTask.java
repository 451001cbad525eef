/*
 * Captures three strings at construction and, on run(), passes them to
 * InputLast4IDActivity.showDialogFor after the activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputLast4IDActivity;

/**
 * Task: call InputLast4IDActivity.showDialogFor.
 */
public class Last4IdSubmitTask implements Runnable {
    private final InputLast4IDActivity activity;
    private final String firstText;
    private final String secondText;
    private final String thirdText;

    public Last4IdSubmitTask(InputLast4IDActivity activity,
                             String firstText,
                             String secondText,
                             String thirdText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        // None of the texts is checked, so null or empty strings reach the dialog call as given.
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        // Argument order matches the constructor: firstText, secondText, thirdText. All three are
        // Strings, so a reordering here would compile and pass the wrong values without any error.
        InputLast4IDActivity.showDialogFor(activity, firstText, secondText, thirdText);
    }
}
