/*
 * ProvisionTask posts this when the wallet context's last result was already a failure. It passes
 * that stored result unchanged to the task's listener through onFailure; no token add is
 * attempted.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class ProvisionFailureRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final ProvisionTask provisionTask;
    final Result result;

    ProvisionFailureRunnable(ProvisionTask provisionTask, Result result) {
        this.provisionTask = provisionTask;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = counter + 63;
        toggle = i % 128;
        this.provisionTask.listener.onFailure(this.result);
    }
}
