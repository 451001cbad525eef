/*
 * Wraps a dialog manager and an activity as a Runnable, so the close dialog can be posted and then
 * shown on that activity when run.
 */
package app.core;

import android.app.Activity;

class ActivityCloseTask implements Runnable {
    private final DialogManager model;
    private final Activity activity;

    public ActivityCloseTask(DialogManager model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityDialogTask.showCloseDialog(this.model, this.activity);
    }
}
