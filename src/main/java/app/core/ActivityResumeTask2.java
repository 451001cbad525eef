/*
 * A Runnable that passes its stored dialog manager and activity to
 * ActivityDialogTask.showNoticeDialog, so the notice dialog can be posted and shown later.
 */
package app.core;

import android.app.Activity;

class ActivityResumeTask2 implements Runnable {
    private final DialogManager model;
    private final Activity activity;

    public ActivityResumeTask2(DialogManager model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityDialogTask.showNoticeDialog(this.model, this.activity);
    }
}
