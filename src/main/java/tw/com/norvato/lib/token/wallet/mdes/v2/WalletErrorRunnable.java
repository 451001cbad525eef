/*
 * Reports an error passed on by WalletErrorListener through the global MdesCore instance rather
 * than through an operation's own listener.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class WalletErrorRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final WalletErrorListener errorListener;
    final Throwable error;

    WalletErrorRunnable(WalletErrorListener walletErrorListener, Throwable th) {
        this.errorListener = walletErrorListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = counter + 123;
        toggle = i % 128;
        // With no callback registered the error is dropped. Otherwise it is wrapped with code 37
        // and UNEXPECTED_ERROR, with MdesCore.instance as both context arguments, and handed to
        // notifySuccess.
        if (MdesCore.instance.callback != null) {
            MdesCore.instance.callback.notifySuccess(new WalletResult(MdesCore.instance, MdesCore.instance, (byte) 37, WalletErrorCode.UNEXPECTED_ERROR, this.error));
        }
        int i2 = counter + 7;
        toggle = i2 % 128;
    }
}
