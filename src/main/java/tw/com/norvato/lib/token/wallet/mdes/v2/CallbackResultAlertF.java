/*
 * Runnable queued by CallbackResultAlertE that hands the stored callback a failed WalletResult
 * built from the captured throwable.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultAlertF implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResultAlertE this$1;
    final Throwable error;

    CallbackResultAlertF(CallbackResultAlertE callbackresultalerte, Throwable paramThrowable) {
        super();
        this$1 = callbackresultalerte;
        error = paramThrowable;
    }

    @Override
    public void run() {
        // The byte code 46 sets this path apart from the sibling runnables; the module id,
        // INTERNAL_ERROR and the throwable are set as in the others.
        this$1.callback.onResult(new WalletResult(MdesCore.MODULE_ID, MdesCore.MODULE_ID, (byte) 46, WalletErrorCode.INTERNAL_ERROR, error));
        int tick = counter + 109;
        seed = tick % 128;
        if (tick % 2 == 0) {}
    }
}
