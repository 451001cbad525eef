/*
 * StateCallback that forwards each result flag and error to AsyncRequestTask.logFormatted,
 * together with the error detail and task captured when it was built.
 */
package app.core;

class ResultForwarder implements StateCallback {
    private final ApiError.ErrorDetail errorDetail;
    private final AsyncRequestTask task;

    public ResultForwarder(ApiError.ErrorDetail errorDetail, AsyncRequestTask task) {
        this.errorDetail = errorDetail;
        this.task = task;
    }

    @Override
    public final void onResult(boolean flag, ApiError error) {
        AsyncRequestTask.logFormatted(this.errorDetail, this.task, flag, error);
    }
}
