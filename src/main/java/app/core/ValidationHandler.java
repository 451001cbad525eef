/*
 * Acceptor that holds a SessionManager2, two booleans and an AsyncRequestTask. accept forwards
 * them with the ApiError to SessionManager2.access$7900.
 */
package app.core;

class ValidationHandler implements Acceptor {
    private final boolean enabled;
    private final AsyncRequestTask timer;
    private final SessionManager2 controller;
    private final boolean flag;

    public ValidationHandler(SessionManager2 manager, boolean enabled, boolean flag, AsyncRequestTask task) {
        this.controller = manager;
        this.enabled = enabled;
        this.flag = flag;
        this.timer = task;
    }

    @Override // app.core.Acceptor
    public void accept(ApiError error) {
        // enabled precedes flag, matching the constructor; both are booleans, so swapping them
        // would still compile.
        SessionManager2.access$7900(this.controller, this.enabled, this.flag, this.timer, error);
    }
}
