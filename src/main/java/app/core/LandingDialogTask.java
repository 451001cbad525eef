/*
 * Runnable that captures an activity, two int values and title, body and link strings, and on run
 * forwards them to LandingActivity.showDialog.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingDialogTask implements Runnable {
    private final LandingActivity activity;
    private final int flags;
    private final String link;
    private final String body;
    private final int open;
    private final String title;

    /**
     * The constructor takes open before flags, and run passes them in that same order, so swapping
     * the two ints at a call site would still compile.
     */
    public LandingDialogTask(LandingActivity activity, int open, int flags, String title, String body, String link) {
        this.activity = activity;
        this.open = open;
        this.flags = flags;
        this.title = title;
        this.body = body;
        this.link = link;
    }

    @Override
    public void run() {
        LandingActivity.showDialog(this.activity, this.open, this.flags, this.title, this.body, this.link);
    }
}
