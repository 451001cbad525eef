/*
 * Command holding a callback and an ApiError; execute passes both to
 * CardRequestHandler.access$4400 without other logic.
 */
package app.core;

class CallbackDismissTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackDismissTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$4400(callback, error);
    }
}
