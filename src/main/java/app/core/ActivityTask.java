/*
 * Wraps a CardActionPresenter.callShowPermissionDialog call as a Runnable. The constructor
 * captures the DialogManager and Activity, and run passes both on unchanged.
 */
package app.core;

import android.app.Activity;

class ActivityTask implements Runnable {
    private final Activity activity;
    private final DialogManager helper;

    public ActivityTask(DialogManager manager, Activity activity) {
        this.helper = manager;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        CardActionPresenter.callShowPermissionDialog(this.helper, this.activity);
    }
}
