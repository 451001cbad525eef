/*
 * Wraps MainActivity.onPauseTask for one activity so that the call can be queued and run later as
 * a Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Pause task for activity. */
public class ActivityPauseTask implements Runnable {
    private final MainActivity activity;

    public ActivityPauseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onPauseTask(activity);
    }
}
