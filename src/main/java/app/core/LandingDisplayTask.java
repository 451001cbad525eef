/*
 * Runnable that captures a title, body and link for a LandingActivity and passes them, in that
 * order, to LandingActivity.display when run; the strings are stored as given.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingDisplayTask implements Runnable {
    private final LandingActivity activity;
    private final String title;
    private final String body;
    private final String link;

    public LandingDisplayTask(LandingActivity activity, String title, String body, String link) {
        this.activity = activity;
        this.title = title;
        this.body = body;
        this.link = link;
    }

    @Override
    public void run() {
        LandingActivity.display(this.activity, this.title, this.body, this.link);
    }
}
