/*
 * Binds an activity so that MainActivity.onStopTask can be invoked for it later through the
 * Runnable interface.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Stop task for activity. */
public class ActivityStopTask implements Runnable {
    private final MainActivity activity;

    public ActivityStopTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onStopTask(activity);
    }
}
