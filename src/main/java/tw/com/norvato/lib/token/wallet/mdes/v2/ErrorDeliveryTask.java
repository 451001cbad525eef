/*
 * When run, this task passes the handler context's current error to the listener's onError, and
 * returns without a call when no listener is set. The error is fetched at run time rather than
 * captured when the task is built.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class ErrorDeliveryTask implements Runnable {

    private static int counterA = 0;
    private static int counterB = 1;
    final TokenCallbackHandler handler;

    ErrorDeliveryTask(TokenCallbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Both parity branches return when the listener is null and otherwise fall through, so the
        // static counters, shared by every instance, never change the outcome; e.g. with counterA
        // at 0, 89 is odd and the else branch runs.
        counterB = (counterA + 89) % 128;
        if ((counterA + 89) % 2 == 0) {
            if (!(handler.context.listener == null)) {
            } else {
                return;
            }
        } else if (handler.context.listener == null) {
            return;
        }
        counterA = (counterB + 5) % 128;
        if ((counterB + 5) % 2 == 0) {
            handler.context.listener.onError(handler.context.currentError());
        } else {
            handler.context.listener.onError(handler.context.currentError());
        }
        counterA = (counterB + 101) % 128;
        if ((counterB + 101) % 2 != 0) {

        }
    }
}
