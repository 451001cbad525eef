/*
 * Runnable that calls PointActivity.refreshActivity on its stored activity when run, so the
 * refresh can be scheduled.
 */
package app.core;

class RefreshTask3 implements Runnable {
    private final PointActivity activity;

    public RefreshTask3(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PointActivity.refreshActivity(activity);
    }
}
