/*
 * Handler3 whose handle passes the captured SessionManager2 and ValueCallback, with the given
 * ApiError, to SessionManager2.access$7000.
 */
package app.core;

class ReadHandler implements Handler3 {
    private final ValueCallback callback;
    private final SessionManager2 controller;

    public ReadHandler(SessionManager2 manager, ValueCallback valueCallback) {
        this.controller = manager;
        this.callback = valueCallback;
    }

    @Override // app.core.Handler3
    public void handle(ApiError error) {
        SessionManager2.access$7000(this.controller, this.callback, error);
    }
}
