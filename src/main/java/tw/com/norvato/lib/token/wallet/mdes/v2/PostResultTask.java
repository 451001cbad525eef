/*
 * Delivers the context's result to the WalletSyncTask callback after a start attempt and state
 * reset, so it may carry a VISA root error.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class PostResultTask implements Runnable {
    final WalletSyncTask syncTask;
    final Result result;

    PostResultTask(WalletSyncTask walletSyncTask, Result result) {
        this.syncTask = walletSyncTask;
        this.result = result;
    }

    @Override
    public void run() {
        this.syncTask.callback.onResult(this.result);
    }
}
