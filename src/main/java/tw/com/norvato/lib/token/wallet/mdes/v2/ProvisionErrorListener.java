/*
 * Queue error listener for provisioning. It holds its own wallet context and operation listener
 * rather than a task, and on failure posts a ProvisionErrorRunnable with the error to the delayed
 * executor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class ProvisionErrorListener implements TaskQueue.ErrorListener {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * The posted runnable reads both fields to build and deliver the failure result.
     */
    final WalletContext walletContext;
    final OperationListener listener;

    ProvisionErrorListener(WalletContext walletContext, OperationListener operationListener) {
        this.walletContext = walletContext;
        this.listener = operationListener;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable error) {
        DelayedExecutor.post(new ProvisionErrorRunnable(this, error));
        int i = toggle + 21;
        counter = i % 128;
    }
}
