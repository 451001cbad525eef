/*
 * Runnable that hands a stored Result to the callback of the SessionInitializer that created it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class ResultDispatchTask implements Runnable {
    private static int counter = 0;
    private static int nextCounter = 1;

    public void run() {
        int i = counter + 33;
        nextCounter = i % 128;
        // Both cases make the same onResult call; the counter step only decides which case runs.
        switch (i % 2 == 0 ? 0 : 1) {
            case 0:
                this.sessionInitializer.callback.onResult(this.result);
                return;
            default:
                this.sessionInitializer.callback.onResult(this.result);
                return;
        }
    }

    final SessionInitializer sessionInitializer;
    final Result result;

    ResultDispatchTask(SessionInitializer sessionInitializer, Result result) {
        this.sessionInitializer = sessionInitializer;
        this.result = result;
    }
}
