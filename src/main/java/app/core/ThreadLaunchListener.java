/*
 * Hands package requests and responses off to background threads. Each notify call builds a task
 * from the incoming value plus the shared latch, error detail, timeout and result handler, then
 * starts it on a new thread and returns at once. Every task gets the same latch and error detail
 * objects, so a thread waiting on the latch sees completion and errors through them.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

class ThreadLaunchListener implements PackageRequestListener {
    final ApiError.ErrorDetail errorDetail;
    final CountDownLatch latch;
    final CardValidator.CardCallbacks.ResultHandler resultHandler;
    final SyncRunnable syncRunnable;
    final long timeoutMs;
    /**
     * Class-wide counters shared by every instance and rewritten on each notify call.
     */
    private static int sequence = 0;
    private static int nextSequence = 1;

    ThreadLaunchListener(SyncRunnable syncRunnable, CardValidator.CardCallbacks.ResultHandler resultHandler,
                         long timeoutMs, ApiError.ErrorDetail errorDetail, CountDownLatch latch) {
        this.syncRunnable = syncRunnable;
        this.resultHandler = resultHandler;
        this.timeoutMs = timeoutMs;
        this.errorDetail = errorDetail;
        this.latch = latch;
    }

    @Override
    public void notifyRequest(Agreement agreement) {
        // Created here but started in the branch below; both branches call start before anything
        // else.
        Thread thread = new Thread(new CardRequestTask(agreement, latch, errorDetail, timeoutMs, resultHandler));
        int i = sequence + 87;
        nextSequence = i % 128;
        if ((i % 2 == 0) != true) {
            thread.start();
        } else {
            thread.start();
            ((ThreadLaunchListener) null).hashCode();
        }
        int i2 = (nextSequence + 30) - 1;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 9 / 0;
        }
    }

    @Override
    public void notifyResponse(PackageResponse packageResponse) {
        Runnable responseListenerTask = new ResponseListenerTask(packageResponse, latch, errorDetail,
                timeoutMs, resultHandler);
        Thread thread = new Thread(responseListenerTask);
        int i = sequence;
        // (i & 45) + (i | 45) equals i + 45, so a sequence of 0 sets nextSequence to 45.
        int i2 = (i & 45) + (i | 45);
        nextSequence = i2 % 128;
        boolean z = !(i2 % 2 == 0);
        if (z) {
            thread.start();
            return;
        }
        thread.start();
        ((ThreadLaunchListener) null).hashCode();
    }
}
