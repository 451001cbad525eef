/*
 * Runnable that calls SessionManager2.access$6900 with the SessionManager2, listener and
 * FailureCallback given to its constructor. The three values are passed in the order they were
 * captured.
 */
package app.core;

class StateUpdateTask implements Runnable {
    private final FailureCallback callback;
    private final SessionManager2 controller;
    private final ApiError.ErrorDetail listener;

    public StateUpdateTask(SessionManager2 manager, ApiError.ErrorDetail detail, FailureCallback failureCallback) {
        this.controller = manager;
        this.listener = detail;
        this.callback = failureCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$6900(this.controller, this.listener, this.callback);
    }
}
