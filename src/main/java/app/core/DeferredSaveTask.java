/*
 * Runnable that keeps a text and, when run, shows it through PointActivity.showToast on the stored
 * activity.
 */
package app.core;

class DeferredSaveTask implements Runnable {
    private final PointActivity activity;
    private final String text;

    public DeferredSaveTask(PointActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        PointActivity.showToast(activity, text);
    }
}
