/*
 * Runnable that calls onSuccess on the stored callback and does nothing when the callback is null.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class CallbackResultSafeSuccess implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
    final Callback callback;

    CallbackResultSafeSuccess(CallbackResult callbackresult, Callback resultCallback) {
        this$0 = callbackresult;
        callback = resultCallback;
    }

    @Override
    public void run() {
        int tick = counter + 1;
        seed = tick % 128;
        // tick is counter + 1 and counter is always even, so the 47 arm runs, where a null
        // callback returns before onSuccess.
        switch (tick % 2 == 0 ? 31 : 47) {
            case 47:
                if (callback != null) {
                    break;
                }
                return;
            default:
                switch (callback != null ? 0 : 1) {
                    case 1:
                        return;
                    default:
                        break;
                }
                break;
        }
        int step = counter + 125;
        seed = step % 128;
        // counter starts at 0 and is only ever set to (odd step + 117) mod 128, which is even, so
        // step is always odd and the else arm calls onSuccess once; for example, counter 0 gives
        // step 125, then counter 114.
        if (step % 2 == 0) {
            callback.onSuccess();
            try {
                ((CallbackResultSafeSuccess) null).superHashCode();
            } catch (Throwable caught) {
                throw caught;
            }
        } else {
            callback.onSuccess();
        }
        int round = seed + 117;
        counter = round % 128;
        if (round % 2 != 0) {}
    }

    // Called on a null reference, so the call throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
