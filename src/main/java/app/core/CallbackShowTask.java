/*
 * Command that keeps a callback and an ApiError and passes both to CardRequestHandler.access$3700
 * on execute.
 */
package app.core;

class CallbackShowTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackShowTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$3700(callback, error);
    }
}
