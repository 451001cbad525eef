/*
 * Runnable that passes a LandingActivity, a TagBuilder and a tag string to LandingActivity.load
 * when run, deferring that call until the task is executed.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingLoadTask implements Runnable {
    private final LandingActivity activity;
    private final TagBuilder dialog;
    private final String tag;

    public LandingLoadTask(LandingActivity activity, TagBuilder dialog, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void run() {
        LandingActivity.load(this.activity, this.dialog, this.tag);
    }
}
