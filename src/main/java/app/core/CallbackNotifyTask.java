/*
 * Command that stores a callback and an ApiError and, when executed, hands both to
 * CardRequestHandler.access$4100.
 */
package app.core;

class CallbackNotifyTask implements Command {
    private final WalletCallback2 callback;
    private final ApiError error;

    public CallbackNotifyTask(WalletCallback2 v, ApiError g) {
        callback = v;
        error = g;
    }

    @Override
    public void execute() {
        CardRequestHandler.access$4100(callback, error);
    }
}
