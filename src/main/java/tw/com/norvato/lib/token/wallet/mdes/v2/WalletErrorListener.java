/*
 * Queue error listener tied to a wallet context. On failure it posts a WalletErrorRunnable with
 * the error, and that runnable reports through the shared MdesCore instance's callback rather than
 * through a per-operation listener.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class WalletErrorListener implements TaskQueue.ErrorListener {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final WalletContext walletContext;

    WalletErrorListener(WalletContext walletContext) {
        this.walletContext = walletContext;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable error) {
        DelayedExecutor.post(new WalletErrorRunnable(this, error));
        int i = toggle + 21;
        counter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
