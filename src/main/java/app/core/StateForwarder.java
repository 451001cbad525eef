/*
 * StateCallback that hands each result flag and error, together with its stored error detail, to
 * AsyncRequestTask.logStatus.
 */
package app.core;

class StateForwarder implements StateCallback {
    private final ApiError.ErrorDetail errorDetail;

    public StateForwarder(ApiError.ErrorDetail errorDetail) {
        this.errorDetail = errorDetail;
    }

    @Override
    public final void onResult(boolean flag, ApiError error) {
        AsyncRequestTask.logStatus(this.errorDetail, flag, error);
    }
}
