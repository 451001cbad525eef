/*
 * Moves message responses onto a background thread. onMessage wraps the response with the shared
 * latch, error detail, timeout and result callback in a ResponseTask, starts it and returns
 * without waiting. The dispatch task reference is stored but not read here.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

class ThreadStarter implements MessageHandler2 {
    final CardValidator.CardCallbacks.CardResultCallback callback;
    final CardDataDispatchTask dispatchTask;
    final ApiError.ErrorDetail errorDetail;
    final CountDownLatch latch;
    final long timeoutMs;
    private static int sequence = 0;
    private static int nextSequence = 1;

    ThreadStarter(CardDataDispatchTask dispatchTask, CardValidator.CardCallbacks.CardResultCallback callback,
                  long timeoutMs, ApiError.ErrorDetail errorDetail, CountDownLatch latch) {
        this.dispatchTask = dispatchTask;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.errorDetail = errorDetail;
        this.latch = latch;
    }

    @Override
    public void onMessage(PackageResponse packageResponse) {
        Thread thread = new Thread(new ResponseTask(packageResponse, latch, errorDetail, timeoutMs, callback));
        // (x & 43) + (x | 43) equals x + 43, so a sequence of 0 gives 43.
        int i = (sequence & 43) + (sequence | 43);
        nextSequence = i % 128;
        int i2 = i % 2;
        // Runs with no condition, so every message starts its task.
        thread.start();
        int i3 = nextSequence;
        int i4 = (i3 & 11) + (i3 | 11);
        sequence = i4 % 128;
        int i5 = i4 % 2;
    }
}
