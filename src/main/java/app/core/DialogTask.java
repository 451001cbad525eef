/*
 * Runnable that hands a DialogManager, an Activity, a CustomDialogView, a boolean and a listener
 * to SessionManager2.access$5400. All five are fixed at construction, so the call sees the objects
 * that existed when the task was created, not when it runs.
 */
package app.core;

import android.app.Activity;

import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;

class DialogTask implements Runnable {
    private final Activity activity;
    private final CustomDialogView dialog;
    private final boolean enabled;
    private final DialogManager helper;
    private final ApiError.ErrorDetail listener;

    public DialogTask(DialogManager manager, Activity activity, CustomDialogView dialogView, boolean enabled, ApiError.ErrorDetail detail) {
        this.helper = manager;
        this.activity = activity;
        this.dialog = dialogView;
        this.enabled = enabled;
        this.listener = detail;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Argument order matches the constructor: helper, activity, dialog, enabled, listener.
        SessionManager2.access$5400(this.helper, this.activity, this.dialog, this.enabled, this.listener);
    }
}
