/*
 * Runnable that carries one Result and hands it to the parent handler's wallet delegate through
 * onResult.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class ResultDeliveryTask implements Runnable {

    final TokenCallbackHandler parent;
    final Result result;

    ResultDeliveryTask(TokenCallbackHandler parent, Result result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // The delegate is read when the task runs, so a delegate cleared after posting causes the
        // result to be dropped.
        if (parent.walletContext.delegate != null) {
            parent.walletContext.delegate.onResult(result);
        }
    }
}
