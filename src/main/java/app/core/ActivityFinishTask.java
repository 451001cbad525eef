/*
 * Lets MainActivity.onFinishTask be scheduled as a Runnable by binding the target activity at
 * construction time.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Finish task for activity. */
public class ActivityFinishTask implements Runnable {
    private final MainActivity activity;

    public ActivityFinishTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onFinishTask(activity);
    }
}
