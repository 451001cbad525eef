/*
 * Defers one call: the constructor captures a SessionManager2, an ApiError.ErrorDetail, an
 * AsyncRequestTask and a WalletRequest, and run passes all four, in that order, to
 * SessionManager2.access$6800.
 */
package app.core;

class BindingTask extends Object implements Runnable {
    public BindingTask(SessionManager2 owner, ApiError.ErrorDetail binding, AsyncRequestTask handler, WalletRequest callback) {
        this.owner = owner;
        this.binding = binding;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        SessionManager2.access$6800(this.owner, this.binding, this.handler, this.callback);
    }

    private final AsyncRequestTask handler;

    private final ApiError.ErrorDetail binding;

    private final SessionManager2 owner;

    private final WalletRequest callback;
}
