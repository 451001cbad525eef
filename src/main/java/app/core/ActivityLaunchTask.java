/*
 * Delays ActivityDialogTask.showWarningDialog by holding a dialog manager and an activity, so the
 * warning dialog can be queued as a Runnable.
 */
package app.core;

import android.app.Activity;

class ActivityLaunchTask implements Runnable {
    private final DialogManager state;
    private final Activity activity;

    public ActivityLaunchTask(DialogManager state, Activity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityDialogTask.showWarningDialog(state, this.activity);
    }
}
