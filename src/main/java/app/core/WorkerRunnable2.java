/*
 * Runnable whose run method only calls start on the SyncManager it was given.
 */
package app.core;

class WorkerRunnable2 implements Runnable {
    private final SyncManager target;

    public WorkerRunnable2(SyncManager target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.start();
    }
}
