/*
 * Processor whose process forwards the captured SessionManager2 and CompletionCallback, with the
 * given ApiError, to SessionManager2.access$7700.
 */
package app.core;

class TimeoutHandler implements Processor {
    private final CompletionCallback callback;
    private final SessionManager2 controller;

    public TimeoutHandler(SessionManager2 manager, CompletionCallback completionCallback) {
        this.controller = manager;
        this.callback = completionCallback;
    }

    @Override // app.core.Processor
    public void process(ApiError error) {
        SessionManager2.access$7700(this.controller, this.callback, error);
    }
}
