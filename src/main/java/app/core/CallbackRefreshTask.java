/*
 * Command capturing a callback and an ApiError; execute forwards them unchanged to
 * CardRequestHandler.access$4200.
 */
package app.core;

class CallbackRefreshTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackRefreshTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$4200(callback, error);
    }
}
