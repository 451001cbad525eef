/*
 * Task that creates a new SecureSession on the wallet context and dispatches the callback through
 * it. It then reads the context's last result and queues it on DelayedExecutor in a
 * ResultDispatchTask, so the callback receives that result later.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.Result;

class SessionInitializer extends WalletContext.Task {
    private static int counter = 0;
    private static int nextCounter = 1;
    final WalletContext walletContext;
    final Callback callback;

    SessionInitializer(WalletContext walletContext, Callback callback) {
        // Task is an inner class of WalletContext, so the outer instance has to be bound
        // explicitly here.
        walletContext.super();
        this.walletContext = walletContext;
        this.callback = callback;
    }

    @Override
    void execute() {
        walletContext.secureSession = new SecureSession(this.walletContext);
        this.walletContext.secureSession.dispatch(this.callback);
        // This is read only after dispatch returns, so it is the result that dispatch left on the
        // context.
        Result result = this.walletContext.getLastResult();
        DelayedExecutor.execute(new ResultDispatchTask(this, result));
        int i = nextCounter + 1;
        counter = i % 128;
        int i2 = i % 2;
    }
}
