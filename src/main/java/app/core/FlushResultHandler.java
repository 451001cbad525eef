package app.core;

/**
 * Adapts the Flusher interface so a flush result goes to the manager along with the stored failure
 * callback.
 */
class FlushResultHandler implements Flusher {
    private final FailureCallback callback;
    private final SessionManager2 controller;

    public FlushResultHandler(SessionManager2 manager, FailureCallback failureCallback) {
        this.controller = manager;
        this.callback = failureCallback;
    }

    @Override // app.core.Flusher
    public void flush(ApiError error) {
        SessionManager2.access$8600(this.controller, this.callback, error);
    }
}
