/*
 * Turns task-queue failures into listener failures. onError wraps the Throwable in an
 * ErrorDispatchRunnable that points back to this object and hands it to DelayedExecutor. The
 * listener is then reached later, through that runnable's parent field, rather than inside onError
 * itself.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;

class DispatchErrorCallback implements TaskQueue.ErrorListener {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;
    final TokenListener listener;

    DispatchErrorCallback(ErrorEvent errorEvent, TokenListener tokenListener) {
        this.errorEvent = errorEvent;
        this.listener = tokenListener;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable th) {
        // The runnable reads listener through this callback, so listener must already be set when
        // an error arrives; the final field assigned in the constructor ensures that.
        DelayedExecutor.execute(new ErrorDispatchRunnable(this, th));
        int i =  indexB + 31;
        indexA = i % 128;
        if (!(i % 2 != 0)) {
        }
    }
}
