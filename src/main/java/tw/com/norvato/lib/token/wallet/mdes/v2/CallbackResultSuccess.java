/*
 * Runnable that calls onSuccess on the stored callback without a null check, unlike
 * CallbackResultSafeSuccess, so callback must be set.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class CallbackResultSuccess implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
    final Callback callback;

    CallbackResultSuccess(CallbackResult callbackresult, Callback resultCallback) {
        this$0 = callbackresult;
        callback = resultCallback;
    }

    @Override
    public void run() {
        int tick = seed + 109;
        counter = tick % 128;
        if (tick % 2 != 0) {}
        callback.onSuccess();
        // seed stays odd and counter stays even from their starting values 1 and 0, so step is
        // always odd and the 76 arm returns; for example, seed 1 gives counter 110 and step 115.
        int step = counter + 5;
        seed = step % 128;
        switch (step % 2 == 0 ? 36 : 76) {
            case 36:
                try {
                    ((CallbackResultSuccess) null).superHashCode();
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
