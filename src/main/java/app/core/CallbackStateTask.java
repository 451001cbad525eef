/*
 * Command holding a callback and an ApiError; each execute forwards the pair to
 * CardRequestHandler.access$3500.
 */
package app.core;

class CallbackStateTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackStateTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$3500(callback, error);
    }
}
