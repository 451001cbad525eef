package app.core;

/**
 * Queued by AsyncRequestTask.execute: takes the device value that the queue hands in, keeps it in
 * the shared response holder and then runs the batch send.
 */
class SendCallback implements ApiClient4.ResultCallback {
    final AsyncRequestTask task;
    final StringBuffer[] responseHolder;
    final Runnable batch;
    final ApiError.ErrorDetail errorDetail;

    SendCallback(AsyncRequestTask task, StringBuffer[] responseHolder, Runnable batch, ApiError.ErrorDetail errorDetail) {
        this.task = task;
        this.responseHolder = responseHolder;
        this.batch = batch;
        this.errorDetail = errorDetail;
    }

    @Override
    public void onError(String value) {
        responseHolder[0] = new StringBuffer(value == null ? "" : value);
        batch.run();
    }

    @Override
    public void onData(Event event) {
    }
}
