/*
 * Reports a captured throwable to the wallet callback as an internal-error result, doing nothing
 * if no callback is registered when the task runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ErrorNotifyTask implements Runnable {
    final ErrorForwarder errorForwarder;
    final Throwable throwable;

    ErrorNotifyTask(ErrorForwarder errorForwarder, Throwable th) {
        this.errorForwarder = errorForwarder;
        this.throwable = th;
    }

    @Override
    public void run() {
        if (MdesCore.instance.walletCallback != null) {
            // MdesCore.instance fills both leading arguments, and the throwable is attached as the
            // detail.
            MdesCore.instance.walletCallback.onError(new WalletResult(MdesCore.instance, MdesCore.instance, (byte) 34, WalletErrorCode.INTERNAL_ERROR, this.throwable));
        }
    }
}
