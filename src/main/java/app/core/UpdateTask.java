/*
 * Packs the arguments of one alert call into a Runnable so the call can be handed on and run
 * later. run() passes all six values unchanged to the activity's showAlertInternal. The fields are
 * final, so the task keeps the values it was built with.
 */
package app.core;

/**
 * Shows a point screen's alert on the UI thread.
 */
final class UpdateTask implements Runnable {
    private final PointActivity activity;
    private final boolean retryBtnVisible;
    private final String dialogId;
    private final String message;
    private final String url;
    private final boolean clickCancelByUrl;
    private final String tables;

    UpdateTask(PointActivity activity, boolean retryBtnVisible, String dialogId, String message, String url,
               boolean clickCancelByUrl, String tables) {
        this.activity = activity;
        this.retryBtnVisible = retryBtnVisible;
        this.dialogId = dialogId;
        this.message = message;
        this.url = url;
        this.clickCancelByUrl = clickCancelByUrl;
        this.tables = tables;
    }

    @Override
    public void run() {
        // The arguments go through in constructor order, and the task keeps the activity
        // referenced until it runs.
        activity.showAlertInternal(retryBtnVisible, dialogId, message, url, clickCancelByUrl, tables);
    }
}
