/*
 * Defers a call to SessionManager2.access$8800 as a Runnable. The listener, list and
 * CountDownLatch are captured by the constructor and passed in the same order as it takes them.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class BatchCompletionTask implements Runnable {
    private final List items;
    private final CountDownLatch latch;
    private final ApiError.ErrorDetail listener;

    public BatchCompletionTask(ApiError.ErrorDetail detail, List list, CountDownLatch countDownLatch) {
        this.listener = detail;
        this.items = list;
        this.latch = countDownLatch;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$8800(this.listener, this.items, this.latch);
    }
}
