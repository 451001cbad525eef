/*
 * Runnable that, when run, hands the task, token and hash captured at construction to a static
 * PointSyncTask method.
 */
package app.core;

class AccessCallRunnable implements Runnable {
    private final PointSyncTask task;
    private final String token;
    private final String hash;

    public AccessCallRunnable(PointSyncTask task1, String token1, String value) {
        task = task1;
        token = token1;
        hash = value;
    }

    @Override
    public void run() {
        PointSyncTask.access$2300(task, token, hash);
    }
}
