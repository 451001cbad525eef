/*
 * When run, this task hands the context's current retry task to the listener's onRetry, and skips
 * the call when the listener is null.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class ProviderRetryTask implements Runnable {

    private static int counterA = 0;
    private static int counterB = 1;

    final TokenCallbackHandler handler;

    ProviderRetryTask(TokenCallbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        counterA = (counterB + 7) % 128;
        if ((counterB + 7) % 2 != 0) {

        }
        // The outcome rests only on this null check; the counter updates around it never decide
        // it.
        if (handler.context.listener == null) {
            return;
        }
        counterB = (counterA + 111) % 128;
        if ((counterA + 111) % 2 == 0) {
        }
        handler.context.listener.onRetry(handler.context.currentRetryTask());
    }
}
