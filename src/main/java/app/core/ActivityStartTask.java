/*
 * Binds one activity so that running the task invokes MainActivity.onStartTask on it, whenever the
 * task is executed.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Start task for activity. */
public class ActivityStartTask implements Runnable {
    private final MainActivity activity;

    public ActivityStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onStartTask(activity);
    }
}
