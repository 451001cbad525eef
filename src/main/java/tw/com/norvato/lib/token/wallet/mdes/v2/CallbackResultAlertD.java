/*
 * Runnable queued by CallbackResultAlertC that reports the captured throwable to that listener's
 * callback as an INTERNAL_ERROR WalletResult.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultAlertD implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResultAlertC this$1;
	final Throwable error;

    CallbackResultAlertD(CallbackResultAlertC callbackresultalertc, Throwable paramThrowable) {
        super();
        this$1 = callbackresultalertc;
		error = paramThrowable;
    }

    @Override public void run() {
        // Built the same way as the sibling runnables except for the byte code 51; both module
        // slots carry MdesCore.MODULE_ID.
        this$1.callback.onResult(new WalletResult(MdesCore.MODULE_ID, MdesCore.MODULE_ID,
				(byte) 51, WalletErrorCode
				.INTERNAL_ERROR, error));
        // seed is never written in this class, so tick is always 1 + 57 = 58, which is even, so
        // case 94 is taken and the method returns.
        int tick = seed + 57;
        counter = tick % 128;
        switch (tick % 2 != 0 ? 28 : 94) {
            case 94:
                return;
            default:
                try {
                    ((CallbackResultAlertD) null).superHashCode();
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
