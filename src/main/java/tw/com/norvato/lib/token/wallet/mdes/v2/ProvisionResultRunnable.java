/*
 * ProvisionTask posts this after asking the service to add the token, so the outcome reaches the
 * listener on the delayed executor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class ProvisionResultRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final ProvisionTask provisionTask;
    final Result result;
    final TokenReference tokenReference;

    ProvisionResultRunnable(ProvisionTask provisionTask, Result result, TokenReference tokenReference) {
        this.provisionTask = provisionTask;
        this.result = result;
        this.tokenReference = tokenReference;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = counter + 19;
        toggle = i % 128;
        // The result picks the callback: on success the TokenReference returned by add goes to
        // onSuccess; otherwise the Result goes to onFailure and the reference is not passed on.
        if (this.result.isSuccess()) {
            this.provisionTask.listener.onSuccess(this.tokenReference);
        } else {
            this.provisionTask.listener.onFailure(this.result);
        }
        int i2 = counter + 41;
        toggle = i2 % 128;
    }
}
