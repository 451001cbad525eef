/*
 * Deferred notification scheduled by ErrorLogger: when run, it wraps the captured throwable in a
 * WalletResult marked INTERNAL_ERROR and passes it to the callback of the shared MdesCore
 * instance, doing nothing if the instance or its callback is null at that moment.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ErrorReportTask implements Runnable {
    private static int branchSeed = 0;
    private static int branchState = 1;
    /**
     * Logger and error are captured at construction because run executes later, after onError has
     * returned.
     */
    final ErrorLogger logger;
    final Throwable error;

    ErrorReportTask(ErrorLogger errorLogger, Throwable th) {
        this.logger = errorLogger;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = branchState + 55;
        branchSeed = i % 128;
        if (MdesCore.instance != null) {
            int i3 = branchState + 87;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                WalletCallback walletCallback = MdesCore.instance.callback;
                ((ErrorReportTask) null).hashCode();
                if (walletCallback == null) {
                    return;
                }
            } else if (MdesCore.instance.callback == null) {
                return;
            }
            // Passes 36 as the byte argument, where ErrorForwarder passes 38 for the same error
            // code.
            MdesCore.instance.callback.notifyError(new WalletResult(MdesCore.instance, MdesCore.instance, (byte) 36, WalletErrorCode.INTERNAL_ERROR, this.error));
            int i5 = branchState + 75;
            branchSeed = i5 % 128;
        }
    }
}
