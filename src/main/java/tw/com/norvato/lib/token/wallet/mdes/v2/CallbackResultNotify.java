/*
 * Runnable that forwards a Result to the engine's resultListener, if one is set, by calling its
 * onResult; with no listener the result is not delivered.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class CallbackResultNotify implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
    final Result result;

    CallbackResultNotify(CallbackResult callbackresult, Result result) {
        this$0 = callbackresult;
        this.result = result;
    }

    @Override
    public void run() {
        // The listener is read through this$0.engine each time the runnable runs, so a listener
        // set after construction still receives the result.
        switch (this$0.engine.resultListener != null ? 79 : 4) {
            case 79:
                {
                    int tick = counter + 95;
                    seed = tick % 128;
                    if (tick % 2 == 0) {}
                    this$0.engine.resultListener.onResult(result);
                    int step = seed + 41;
                    counter = step % 128;
                    switch (step % 2 != 0 ? 1 : 0) {
                        default:
                            break;
                    }
                    break;
                }
            default:
                break;
        }
        // seed only ever receives odd values and counter only even ones, starting from 1 and 0, so
        // round is always even and the default arm returns; for example, counter 0 gives seed 95,
        // then counter 8, then round 134.
        int round = seed + 39;
        counter = round % 128;
        switch (round % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((CallbackResultNotify) null).superHashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            default:
                return;
        }
    }

    // Called on a null reference, so the call throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
