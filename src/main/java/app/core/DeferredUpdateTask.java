/*
 * Runnable that captures the arguments for PointActivity.showAlertInternal when built and makes
 * that call only when run, so the alert can be queued for later.
 */
package app.core;

class DeferredUpdateTask implements Runnable {
    private final PointActivity activity;
    private final boolean flag1;
    private final String title;
    private final String message;
    private final String param1;
    private final boolean flag2;
    private final String param2;

    public DeferredUpdateTask(PointActivity activity, boolean flag1, String title, String message,
            String param1, boolean flag2, String param2) {
        this.activity = activity;
        this.flag1 = flag1;
        this.title = title;
        this.message = message;
        this.param1 = param1;
        this.flag2 = flag2;
        this.param2 = param2;
    }

    @Override
    public void run() {
        // The two flags and four strings keep constructor order: flag1, title, message, param1,
        // flag2, param2.
        PointActivity.showAlertInternal(activity, flag1, title, message, param1, flag2, param2);
    }
}
