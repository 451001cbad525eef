/*
 * Adapts FailureCallback to MainActivity.onTimedComplete, passing the time and task fixed at
 * construction ahead of the success flag and ApiError received in onComplete.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Completion callback carrying a time value and a task. */
public class TimedCompletionCallback implements FailureCallback {
    private final long time;
    private final Runnable task;

    public TimedCompletionCallback(long time, Runnable task) {
        this.time = time;
        this.task = task;
    }

    @Override
    public void onComplete(boolean success, ApiError error) {
        MainActivity.onTimedComplete(time, task, success, error);
    }
}
