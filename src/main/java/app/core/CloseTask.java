/*
 * Runnable that calls the task's submit2 when run, so the call can be queued.
 */
package app.core;

class CloseTask implements Runnable {

    private final AsyncRequestTask task;

    public CloseTask(AsyncRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.submit2();
    }
}
