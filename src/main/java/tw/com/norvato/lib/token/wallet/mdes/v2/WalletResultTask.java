/*
 * Wallet task that checks the context's last result when executed. On success it first passes the
 * entry and buffer to the handler's dispatch. Either way, it then posts the last result to the
 * listener through DelayedExecutor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.Result;

class WalletResultTask extends WalletContext.WalletTask {

    final WalletContext walletContext;
    final ResultListener listener;
    final CacheEntry entry;
    final StringBuffer buffer;

    WalletResultTask(WalletContext context, ResultListener listener, CacheEntry entry, StringBuffer buffer) {
        // WalletTask is an inner class of WalletContext, so the same context serves as the
        // enclosing instance.
        context.super();
        this.walletContext = context;
        this.listener = listener;
        this.entry = entry;
        this.buffer = buffer;
    }

    @Override
    void execute() {
        // Declared final so the anonymous Runnables can capture it.
        final Result result;
        if (walletContext.getLastResult().isSuccess()) {
            // The entry must actually be an EntryRecord, or this cast throws ClassCastException.
            walletContext.handler.dispatch((EntryRecord) entry, buffer);
            // Read again after dispatch, so any change dispatch makes to the last result is what
            // the listener receives.
            result = walletContext.getLastResult();
            DelayedExecutor.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        } else {
            result = walletContext.getLastResult();
            DelayedExecutor.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }
}
