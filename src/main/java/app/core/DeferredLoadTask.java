/*
 * Runnable that captures the six arguments of PointActivity.showInfoDialog at construction and
 * makes that call only when run, so the dialog can be queued and shown later; all values are
 * final.
 */
package app.core;

class DeferredLoadTask implements Runnable {
    private final PointActivity activity;
    private final boolean flag;
    private final int messageId;
    private final String message;
    private final String param;
    private final boolean showToast;

    public DeferredLoadTask(PointActivity activity, boolean flag, int messageId,
            String message, String param, boolean showToast) {
        this.activity = activity;
        this.flag = flag;
        this.messageId = messageId;
        this.message = message;
        this.param = param;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        // Arguments are passed in the same order the constructor received them.
        PointActivity.showInfoDialog(activity, flag, messageId, message, param, showToast);
    }
}
