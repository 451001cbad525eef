/*
 * Runnable bound to one PointSyncTask; each run calls the static PointSyncTask.access$3300 with
 * that task.
 */
package app.core;

/**
 * 執行時轉呼 PointSyncTask 的 access$3300。
 */
class OwnerRefreshRunnable implements Runnable {
    private final PointSyncTask owner;

    public OwnerRefreshRunnable(PointSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PointSyncTask.access$3300(owner);
    }
}
