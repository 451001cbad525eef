/*
 * Turns a task-queue error into a wallet error notification: onError hands a Runnable to
 * DelayedExecutor, and that Runnable, when it runs, wraps the throwable in a WalletResult marked
 * INTERNAL_ERROR and passes it to the callback of the shared MdesCore instance.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
final class ErrorForwarder implements TaskQueue.ErrorListener {
    private static int branchSeed = 0;
    private static int branchState = 1;

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable th) {
        DelayedExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The instance and its callback are read when the Runnable runs, not when the
                // error arrives, so if either is null by then the error is dropped.
                if (MdesCore.instance == null) {
                    return;
                }
                if (MdesCore.instance.callback == null) {
                    return;
                }
                MdesCore.instance.callback.notifyError(new WalletResult(MdesCore.instance, MdesCore.instance, (byte) 38, WalletErrorCode.INTERNAL_ERROR, th));
            }
        });
        int i = branchSeed + 59;
        branchState = i % 128;
        if (i % 2 == 0) {
            ((ErrorForwarder) null).hashCode();
        }
    }
}
