/*
 * Applier whose apply forwards the captured SessionManager2 and StateCallback, with the given
 * ApiError, to SessionManager2.access$4800.
 */
package app.core;

class ErrorHandler implements Applier {
    private final StateCallback callback;
    private final SessionManager2 controller;

    public ErrorHandler(SessionManager2 manager, StateCallback stateCallback) {
        this.controller = manager;
        this.callback = stateCallback;
    }

    @Override // app.core.Applier
    public void apply(ApiError error) {
        SessionManager2.access$4800(this.controller, this.callback, error);
    }
}
