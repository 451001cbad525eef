/*
 * This task delivers the CallbackResult fixed at construction to the context listener's onResult,
 * or drops it when the listener is null.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class ResultDeliveryTask2 implements Runnable {
    private static int counterA = 0;
    private static int counterB = 1;

    final TokenCallbackHandler handler;
    final CallbackResult result;

    ResultDeliveryTask2(TokenCallbackHandler handler, CallbackResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        counterB = (counterA + 21) % 128;
        // Both branches do the same null check and delivery, so the result reaches the listener at
        // most once per run whatever the counters hold; e.g. with counterA at 0, 21 is odd and the
        // else branch runs.
        if ((counterA + 21) % 2 == 0) {
            if (handler.context.listener != null) {
                handler.context.listener.onResult(result);
            }
        } else {
            if (!(handler.context.listener == null)) {
                handler.context.listener.onResult(result);
            }
        }
        counterA = (counterB + 83) % 128;
        if ((counterB + 83) % 2 != 0) {

        }
    }
}
