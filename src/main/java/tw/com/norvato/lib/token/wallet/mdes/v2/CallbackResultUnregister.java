/*
 * Runnable that unregisters the owning CallbackResult's listener from its engine.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class CallbackResultUnregister implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;

    CallbackResultUnregister(CallbackResult callbackresult) {
        this$0 = callbackresult;
    }

    @Override
    public void run() {
        int tick = counter + 39;
        seed = tick % 128;
        if (tick % 2 == 0) {}
        // The listener is read from this$0 when the runnable runs, not when it is built.
        this$0.engine.unregister(this$0.listener);
        int step = seed + 43;
        counter = step % 128;
        // counter stays even from its start at 0, so tick is odd and step is even, which selects
        // case 0 and returns; for example, counter 0 gives seed 39 and step 82.
        switch (step % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((CallbackResultUnregister) null).superHashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
        }
    }

    // Called on a null reference, so the call throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
