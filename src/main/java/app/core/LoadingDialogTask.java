package app.core;

import android.app.Activity;

/**
 * Runnable that forwards the activity and message to the {@link DialogManager}.
 */
class LoadingDialogTask implements Runnable {

    private final DialogManager owner;
    private final Activity activity;
    private final String message;

    /**
     * Holds references to the activity and message until run() is called; nothing is copied.
     */
    public LoadingDialogTask(DialogManager owner, Activity activity, String message) {
        this.owner = owner;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable. The caller picks the thread.
        owner.showLoadingDialog(activity, message);
    }
}
