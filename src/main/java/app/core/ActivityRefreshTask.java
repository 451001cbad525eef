/*
 * Binds an activity so that running this task calls MainActivity.onRefreshTask for it, leaving the
 * refresh to whoever runs the task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Refresh task for activity. */
public class ActivityRefreshTask implements Runnable {
    private final MainActivity activity;

    public ActivityRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onRefreshTask(activity);
    }
}
