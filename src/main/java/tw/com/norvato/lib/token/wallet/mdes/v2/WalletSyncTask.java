/*
 * Starts the wallet engine only when the context's last result is successful, then reports the
 * outcome to the caller's callback. A failed prior result skips the engine and is reported
 * unchanged through a different task. Both branches deliver the result by posting a task to
 * DelayedExecutor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class WalletSyncTask extends WalletContext.WalletTask {
    final WalletContext walletContext;
    final Callback callback;

    WalletSyncTask(WalletContext walletContext, Callback callback) {
        // The qualified super call binds this inner WalletTask to the given context instance.
        walletContext.super();
        this.walletContext = walletContext;
        this.callback = callback;
    }

    @Override
    void execute() {
        if (this.walletContext.getLastResult().isSuccess()) {
            try {
                this.walletContext.engine.start();
            } catch (VISARootException e) {
                // The error result replaces the successful one, so the later getLastResult call
                // reports it.
                this.walletContext.setResult(new WalletResult(this.walletContext, this.walletContext, (byte) 3, WalletErrorCode.VISA_ROOT_ERROR, new VISARootErrorInfo(e)));
            }
            // resetState runs whether or not start threw.
            this.walletContext.resetState(null);
            DelayedExecutor.post(new PostResultTask(this, this.walletContext.getLastResult()));
            return;
        }
        Result result = this.walletContext.getLastResult();
        DelayedExecutor.post(new NotifyResultTask(this, result));
    }
}
