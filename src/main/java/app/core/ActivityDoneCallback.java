/*
 * Adapts the Command interface to MainActivity.onStepDone: execute passes the stored activity and
 * ApiError.ErrorDetail, so the step captured at construction is the one reported as done.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Done callback for activity (Command-style). */
public class ActivityDoneCallback implements Command {
    private final MainActivity activity;
    private final ApiError.ErrorDetail step;

    public ActivityDoneCallback(MainActivity activity, ApiError.ErrorDetail step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void execute() {
        MainActivity.onStepDone(activity, step);
    }
}
