/*
 * Stores a string, a TagBuilder entry and a further string, and on run() forwards them to
 * InputLast4IDActivity.showErrorDialogFor.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputLast4IDActivity;

/**
 * Task: call InputLast4IDActivity.showErrorDialogFor.
 */
public class Last4IdVerifyTask implements Runnable {
    private final InputLast4IDActivity activity;
    private final String text;
    private final TagBuilder entry;
    private final String extra;

    public Last4IdVerifyTask(InputLast4IDActivity activity,
                             String text,
                             TagBuilder entry,
                             String extra) {
        this.activity = activity;
        this.text = text;
        this.entry = entry;
        // The TagBuilder is kept by reference, so anything it accumulates before run() is part of
        // what the callee receives.
        this.extra = extra;
    }

    @Override
    public void run() {
        // Parameter order is text, entry, extra, the same as in the constructor.
        InputLast4IDActivity.showErrorDialogFor(activity, text, entry, extra);
    }
}
