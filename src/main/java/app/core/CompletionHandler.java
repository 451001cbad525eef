/*
 * Adapts a ResultCallback7 result to SessionManager2.access$6000, passing the captured listener
 * with the reported ApiError.
 */
package app.core;

class CompletionHandler implements ResultCallback7 {
    private final ApiError.ErrorDetail listener;

    public CompletionHandler(ApiError.ErrorDetail detail) {
        this.listener = detail;
    }

    @Override // app.core.ResultCallback7
    public void onResult(ApiError error) {
        SessionManager2.access$6000(this.listener, error);
    }
}
