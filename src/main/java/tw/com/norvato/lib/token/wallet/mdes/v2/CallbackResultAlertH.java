/*
 * Runnable queued by CallbackResultAlertG that reports the captured throwable to that listener's
 * callback as an INTERNAL_ERROR WalletResult with byte code 47.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultAlertH implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResultAlertG this$1;
    final Throwable error;

    CallbackResultAlertH(CallbackResultAlertG callbackresultalertg, Throwable paramThrowable) {
        super();
        this$1 = callbackresultalertg;
        error = paramThrowable;
    }

    @Override
    public void run() {
        // Both module slots carry MdesCore.MODULE_ID, as in the sibling runnables.
        this$1.callback.onResult(new WalletResult(MdesCore.MODULE_ID, MdesCore.MODULE_ID, (byte) 47, WalletErrorCode.INTERNAL_ERROR, error));
        // counter is never written in this class, so tick is always 1, which is odd, so case 0 is
        // taken and the method returns.
        int tick = counter + 1;
        seed = tick % 128;
        switch (tick % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((CallbackResultAlertH) null).superHashCode();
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
