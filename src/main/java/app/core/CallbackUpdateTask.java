/*
 * Command storing a callback and an ApiError, both passed to CardRequestHandler.access$4000 when
 * execute runs.
 */
package app.core;

class CallbackUpdateTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackUpdateTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$4000(callback, error);
    }
}
