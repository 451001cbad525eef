/*
 * Runnable that calls flush on the captured task each time it runs.
 */
package app.core;

class FlushTask implements Runnable {
    private final AsyncRequestTask task;

    public FlushTask(AsyncRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.flush();
    }
}
