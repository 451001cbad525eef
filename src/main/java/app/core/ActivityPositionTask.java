/*
 * Holds a dialog manager, an activity and an integer. When run, it passes all three to
 * UpdateStatusHandler.showCodeDialog, with the integer unchanged.
 */
package app.core;

import android.app.Activity;

class ActivityPositionTask implements Runnable {
    private final DialogManager model;
    private final Activity activity;
    private final int value;

    public ActivityPositionTask(DialogManager model, Activity activity, int value) {
        this.model = model;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        UpdateStatusHandler.showCodeDialog(this.model, this.activity, this.value);
    }
}
