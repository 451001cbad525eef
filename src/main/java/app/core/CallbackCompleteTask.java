/*
 * Command whose execute calls onComplete on the WalletCallback2 supplied at construction.
 */
package app.core;

class CallbackCompleteTask implements Command {
    private final WalletCallback2 callback;

    public CallbackCompleteTask(WalletCallback2 v) {
        callback = v;
    }

    @Override
    public void execute() {
        callback.onComplete();
    }
}
