/*
 * Stores an activity and two Runnables and, when run, hands all three to MainActivity.onPairTask.
 * Which of successTask and failureTask runs, if any, is decided there, not here.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Pair task for activity. */
public class ActivityPairTask implements Runnable {
    private final MainActivity activity;
    private final Runnable successTask;
    private final Runnable failureTask;

    public ActivityPairTask(MainActivity activity, Runnable successTask, Runnable failureTask) {
        this.activity = activity;
        this.successTask = successTask;
        this.failureTask = failureTask;
    }

    @Override
    public void run() {
        MainActivity.onPairTask(activity, successTask, failureTask);
    }
}
