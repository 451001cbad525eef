/*
 * A Runnable that, when run, passes its stored dialog manager and activity to
 * UpdateStatusHandler.showErrorDialog to show the error dialog.
 */
package app.core;

import android.app.Activity;

class ActivityRefreshTask2 implements Runnable {
    private final DialogManager model;
    private final Activity activity;

    public ActivityRefreshTask2(DialogManager model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateStatusHandler.showErrorDialog(this.model, this.activity);
    }
}
