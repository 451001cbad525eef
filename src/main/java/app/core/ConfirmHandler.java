/*
 * CompletionCallback whose onError forwards the captured controller, listener and FailureCallback
 * to SessionManager2.access$7800. The incoming boolean and ApiError follow those three, in that
 * order.
 */
package app.core;

class ConfirmHandler implements CompletionCallback {
    private final FailureCallback callback;
    private final SessionManager2 controller;
    private final ApiError.ErrorDetail listener;

    public ConfirmHandler(SessionManager2 manager, ApiError.ErrorDetail detail, FailureCallback failureCallback) {
        this.controller = manager;
        this.listener = detail;
        this.callback = failureCallback;
    }

    @Override // app.core.CompletionCallback
    public void onError(boolean result, ApiError error) {
        SessionManager2.access$7800(this.controller, this.listener, this.callback, result, error);
    }
}
