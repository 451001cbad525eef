/*
 * When run, this task calls onStop on the handler context's listener, and does nothing when no
 * listener is set.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class StopTask implements Runnable {

    private static int counterA = 0;
    private static int counterB = 1;
    final TokenCallbackHandler handler;

    StopTask(TokenCallbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        counterB = (counterA + 45) % 128;
        if ((counterA + 45) % 2 == 0) {

        }
        if (handler.context.listener != null) {
            handler.context.listener.onStop();
            // counterA advances only when a listener exists, because its update sits inside the
            // null check.
            counterA = (counterB + 69) % 128;
            if ((counterB + 69) % 2 != 0) {

            }
        }
    }
}
