/*
 * Wraps a single activity so that MainActivity.onCall can be invoked for it later through the
 * Runnable interface.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Call task for activity. */
public class ActivityCallTask implements Runnable {
    private final MainActivity activity;

    public ActivityCallTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onCall(activity);
    }
}
