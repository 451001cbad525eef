/*
 * Runnable that passes its stored error detail to the task's performRequest when run, so the
 * argument is fixed when the object is built.
 */
package app.core;

class ProcessTargetTask implements Runnable {
    private final AsyncRequestTask task;
    private final ApiError.ErrorDetail errorDetail;

    public ProcessTargetTask(AsyncRequestTask task, ApiError.ErrorDetail errorDetail) {
        this.task = task;
        this.errorDetail = errorDetail;
    }

    @Override
    public final void run() {
        this.task.performRequest(this.errorDetail);
    }
}
