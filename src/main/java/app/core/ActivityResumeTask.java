/*
 * Defers MainActivity.onResumeTask for the activity captured at construction, so that the call can
 * be posted as a Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Resume task for activity. */
public class ActivityResumeTask implements Runnable {
    private final MainActivity activity;

    public ActivityResumeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onResumeTask(activity);
    }
}
