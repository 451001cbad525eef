/*
 * Handles a TaskQueue error by wrapping the throwable and this listener in a CallbackResultAlertB
 * runnable and passing it to DelayedExecutor.execute; that runnable later reports the failure to
 * the stored callback.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class CallbackResultAlertA implements TaskQueue.ErrorListener {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
	final Callback callback;

    CallbackResultAlertA(CallbackResult callbackresult, Callback resultCallback) {
        super();
        this$0 = callbackresult;
		callback = resultCallback;
    }

    @Override
	public void onError(Throwable paramThrowable) {
		DelayedExecutor.execute(new CallbackResultAlertB(this, paramThrowable));
		// counter is never written in this class, so tick is always 79, and either switch arm just
		// returns.
		int tick = counter + 79;
		seed = tick % 128;
		switch (tick % 2 == 0 ? 29 : 3) {
			case 3:
				return;
			default:
				return;
		}
	}
}
