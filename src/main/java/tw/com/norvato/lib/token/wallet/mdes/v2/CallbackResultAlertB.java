/*
 * Runnable queued by CallbackResultAlertA that turns the captured throwable into a failed
 * WalletResult and delivers it through that listener's callback.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultAlertB implements Runnable {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResultAlertA this$1;
	final Throwable error;

    CallbackResultAlertB(CallbackResultAlertA callbackresultalerta, Throwable paramThrowable) {
        super();
        this$1 = callbackresultalerta;
		error = paramThrowable;
    }

    @Override
	public void run() {
		// Both module slots get MdesCore.MODULE_ID and the throwable is passed along with
		// INTERNAL_ERROR; only the byte code, 49 here, differs from the sibling runnables.
		this$1.callback.onResult(new WalletResult(MdesCore.MODULE_ID, MdesCore.MODULE_ID, (byte) 49, WalletErrorCode
				.INTERNAL_ERROR, error));
		// counter is never written in this class, so tick is always 17, which is odd, and the
		// default arm returns.
		int tick = counter + 17;
		seed = tick % 128;
		switch (tick % 2 == 0 ? 0 : 1) {
			case 0:
				try {
					((CallbackResultAlertB) null).superHashCode();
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
