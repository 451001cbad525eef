/*
 * Runnable that captures a dialog manager, an activity and an ApiError.ErrorDetail, and when run
 * hands them to CardActionPresenter.callShowConnectFailed.
 */
package app.core;

import android.app.Activity;

class ActivityResultTask implements Runnable {
    private final DialogManager presenter;
    private final Activity activity;
    private final ApiError.ErrorDetail listener;

    public ActivityResultTask(DialogManager presenter, Activity activity, ApiError.ErrorDetail listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs whenever the owner executes this task, using the values fixed at construction.
        CardActionPresenter.callShowConnectFailed(presenter, activity, listener);
    }
}
