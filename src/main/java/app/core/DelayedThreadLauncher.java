/*
 * Runs each card session event on its own new thread so the caller returns without waiting. launch
 * wraps the listener, error detail and callback in a ListenerRunnable. notifyResponse wraps the
 * response, latch, error detail, timeout and callback in a ContextRunnable. Both start the thread
 * at once.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

final class DelayedThreadLauncher implements CardSession {

    // Branch-selection counters
    private static int i = 0;

    private static int key = 1;


    final ApiError.ErrorDetail error;


    /**
     * Passed unchanged to every ContextRunnable; this class neither counts it down nor waits on
     * it.
     */
    final CountDownLatch latch;


    final long timeout;

    final CardValidator.CardCallbacks.SyncConfig callback;

    DelayedThreadLauncher(CardValidator.CardCallbacks.SyncConfig callback, ApiError.ErrorDetail error, long timeout, CountDownLatch latch) {
        this.callback = callback;
        this.error = error;
        this.timeout = timeout;
        this.latch = latch;
    }

    @Override
    public void launch(CardSession.CardSessionResult listener) {
        int zero = 2 % 2;
        Thread thread = new Thread(new ListenerRunnable(listener, error, callback));
        // key is never reassigned here, so next is always 60 and i becomes 60; either branch
        // starts the thread.
        int next = key + 59;
        i = next % 128;
        if (next % 2 != 0) {
            thread.start();
        } else {
            thread.start();
        }
    }


    @Override
    public void notifyResponse(PackageResponse response) {
        int zero = 2 % 2;
        CountDownLatch pendingLatch = latch;
        ApiError.ErrorDetail detail = error;
        long wait = timeout;
        CardValidator.CardCallbacks.SyncConfig config = callback;
        Thread thread = new Thread(new ContextRunnable(response, pendingLatch, detail, wait, config));
        // With key fixed at 1 this gives 38, an even value, so the else branch runs and starts the
        // same thread.
        int next = key + 37;
        i = next % 128;
        if (next % 2 != 0) {
            thread.start();
        } else {
            thread.start();
        }
    }

}
