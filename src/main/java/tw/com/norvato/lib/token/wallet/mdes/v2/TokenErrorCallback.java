/*
 * Routes task-queue failures to the listener. onError wraps the Throwable in an
 * ErrorNotifyRunnable that keeps a reference to this callback and passes it to DelayedExecutor,
 * which means the listener is called later rather than inside onError.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;

class TokenErrorCallback implements TaskQueue.ErrorListener {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;
    final TokenListener listener;

    TokenErrorCallback(ErrorEvent errorEvent, TokenListener tokenListener) {
        this.errorEvent = errorEvent;
        this.listener = tokenListener;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable th) {
        // The runnable reaches listener through this object, so this callback has to stay
        // reachable until the runnable runs, which its reference to it ensures.
        DelayedExecutor.execute(new ErrorNotifyRunnable(this, th));
        int i =  indexB + 47;
        indexA = i % 128;
        if (!(i % 2 != 0)) {
            return;
        }
        throw null;
    }
}
