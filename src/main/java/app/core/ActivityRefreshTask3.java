/*
 * Runnable that calls PointLifeshopActivity.runDeferred on the activity it was built with, so that
 * call can be posted and run later.
 */
package app.core;

class ActivityRefreshTask3 implements Runnable {
    private final PointLifeshopActivity activity;

    public ActivityRefreshTask3(PointLifeshopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PointLifeshopActivity.runDeferred(activity);
    }
}
