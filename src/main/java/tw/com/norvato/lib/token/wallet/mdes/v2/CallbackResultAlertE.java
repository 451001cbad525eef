/*
 * Handles a third error path: onError schedules a CallbackResultAlertF with the throwable through
 * DelayedExecutor, and that runnable reports it to the stored callback.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class CallbackResultAlertE implements TaskQueue.ErrorListener {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult this$0;
    final Callback callback;

    CallbackResultAlertE(CallbackResult callbackresult, Callback resultCallback) {
        super();
        this$0 = callbackresult;
        callback = resultCallback;
    }

    @Override
    public void onError(Throwable paramThrowable) {
        DelayedExecutor.execute(new CallbackResultAlertF(this, paramThrowable));
        // seed is never written in this class, so tick is always 20, and the empty if has no
        // effect.
        int tick = seed + 19;
        counter = tick % 128;
        if (tick % 2 != 0) {}
    }
}
