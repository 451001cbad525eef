/*
 * FailureCallback that wraps another FailureCallback. On onComplete it forwards the captured
 * listener and inner callback, then the completion flag and ApiError, to
 * SessionManager2.access$8000.
 */
package app.core;

class RetryHandler implements FailureCallback {
    private final FailureCallback callback;
    private final ApiError.ErrorDetail listener;

    public RetryHandler(ApiError.ErrorDetail detail, FailureCallback failureCallback) {
        this.listener = detail;
        this.callback = failureCallback;
    }

    @Override // app.core.FailureCallback
    public void onComplete(boolean completed, ApiError error) {
        SessionManager2.access$8000(this.listener, this.callback, completed, error);
    }
}
