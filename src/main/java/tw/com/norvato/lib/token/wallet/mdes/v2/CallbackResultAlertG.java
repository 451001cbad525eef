/*
 * Handles a fourth error path: onError schedules a new CallbackResultAlertH holding the throwable
 * through DelayedExecutor.execute, and that runnable reports the failure to the stored callback.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class CallbackResultAlertG implements TaskQueue.ErrorListener {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
    final Callback callback;

    CallbackResultAlertG(CallbackResult callbackresult, Callback resultCallback) {
        super();
        this$0 = callbackresult;
        callback = resultCallback;
    }

    @Override
    public void onError(Throwable paramThrowable) {
        DelayedExecutor.execute(new CallbackResultAlertH(this, paramThrowable));
        // seed is never written in this class, so tick is always 104, and the empty if changes
        // nothing.
        int tick = seed + 103;
        counter = tick % 128;
        if (tick % 2 != 0) {}
    }
}
