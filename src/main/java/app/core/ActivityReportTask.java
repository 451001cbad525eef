/*
 * Runnable that holds a dialog manager, an activity and an ApiError, and when run passes all three
 * to CardActionPresenter.callShowErrorDialog.
 */
package app.core;

import android.app.Activity;

class ActivityReportTask implements Runnable {
    private final DialogManager presenter;
    private final Activity activity;
    private final ApiError report;

    public ActivityReportTask(DialogManager presenter, Activity activity, ApiError report) {
        this.presenter = presenter;
        this.activity = activity;
        this.report = report;
    }

    @Override
    public void run() {
        // The stored values are passed unchanged and in constructor order.
        CardActionPresenter.callShowErrorDialog(presenter, activity, report);
    }
}
