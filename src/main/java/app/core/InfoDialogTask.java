/*
 * Defers one call to the activity's showDialogWithButton by capturing all its arguments at
 * construction. The task can then be posted to another thread, such as the UI thread, and run
 * later with those same values.
 */
package app.core;

/** Shows a message dialog of the held PointActivity on the UI thread. */
class InfoDialogTask implements Runnable {

    private final PointActivity activity;
    private final boolean closeProgress;
    private final int dialogId;
    private final String title;
    private final String message;
    private final boolean cancelable;

    InfoDialogTask(PointActivity activity, boolean closeProgress, int dialogId, String title, String message,
            boolean cancelable) {
        this.activity = activity;
        this.closeProgress = closeProgress;
        this.dialogId = dialogId;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // The five captured values go through unchanged and in the order given to the constructor.
        activity.showDialogWithButton(closeProgress, dialogId, title, message, cancelable);
    }
}
