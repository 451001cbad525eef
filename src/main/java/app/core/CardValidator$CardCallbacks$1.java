/*
 * Receives card session events and hands each one to a new thread, so the caller is not blocked.
 * notifyResponse starts a ContextRunnable with the response, the shared CountDownLatch, the error
 * detail, the timeout and the sync callback. launch starts a ListenerRunnable with only the
 * session result, the error detail and the callback. Both update the static counters phase and
 * step after starting the thread.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

final class CardValidator$CardCallbacks$1 implements CardSession {
    private static int phase = 0;
    private static int step = 1;
    final CardValidator.CardCallbacks.SyncConfig val$callback;
    final ApiError.ErrorDetail val$errorDetail;
    final long val$timeout;
    /**
     * Passed only to ContextRunnable; launch does not use it.
     */
    final CountDownLatch val$latch;

    CardValidator$CardCallbacks$1(final CardValidator.CardCallbacks.SyncConfig val$callback, final ApiError.ErrorDetail val$errorDetail, final long val$timeout, final CountDownLatch val$latch) {
        this.val$callback = val$callback;
        this.val$errorDetail = val$errorDetail;
        this.val$timeout = val$timeout;
        this.val$latch = val$latch;
    }

    @Override
    public void notifyResponse(final PackageResponse packageResponse) {
        // The thread is started without a join, so notifyResponse returns while the runnable may
        // still be running.
        final Thread thread = new Thread(new ContextRunnable(packageResponse, this.val$latch, this.val$errorDetail, this.val$timeout, this.val$callback));
        int first = phase + 67;
        step = first % 128;
        thread.start();
        int second = phase + 59;
        step = second % 128;
        if (second % 2 == 0) {
            final Object[] array = null;
            final int length = array.length;
        }
    }

    @Override
    public void launch(final CardSession.CardSessionResult cardSessionResult) {
        final Thread thread = new Thread(new ListenerRunnable(cardSessionResult, this.val$errorDetail, this.val$callback));
        int first = phase + 73;
        step = first % 128;
        if (first % 2 == 0) {
            thread.start();
            final Object[] array = null;
            final int length = array.length;
        }
        else {
            thread.start();
        }
        int second = phase + 65;
        step = second % 128;
        if (second % 2 == 0) {
            final Object[] array2 = null;
            final int length2 = array2.length;
        }
    }
}
