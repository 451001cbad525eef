/*
 * Runnable that stores a message id, details text and toast flag, and when run passes them with
 * the activity to PointActivity.showDialogById; all values are fixed at construction.
 */
package app.core;

class DeferredNotifyTask implements Runnable {
    private final PointActivity activity;
    private final int messageId;
    private final String details;
    private final boolean showToast;

    public DeferredNotifyTask(PointActivity activity, int messageId, String details, boolean showToast) {
        this.activity = activity;
        this.messageId = messageId;
        this.details = details;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        PointActivity.showDialogById(activity, messageId, details, showToast);
    }
}
