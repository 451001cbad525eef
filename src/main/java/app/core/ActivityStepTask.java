/*
 * Carries an activity, an ApiError.ErrorDetail step and a Runnable to MainActivity.onStep when
 * run. The doneTask is only handed over, so onStep decides whether and when it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Step task for activity (step + callback). */
public class ActivityStepTask implements Runnable {
    private final MainActivity activity;
    private final ApiError.ErrorDetail step;
    private final Runnable doneTask;

    public ActivityStepTask(MainActivity activity, ApiError.ErrorDetail step, Runnable doneTask) {
        this.activity = activity;
        this.step = step;
        this.doneTask = doneTask;
    }

    @Override
    public void run() {
        MainActivity.onStep(activity, step, doneTask);
    }
}
