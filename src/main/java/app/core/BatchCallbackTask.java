/*
 * Packs a listener, a list and a CountDownLatch into a Runnable. Its run hands all three to
 * SessionManager2.access$5000, so every run of one instance uses the same objects.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class BatchCallbackTask implements Runnable {
    private final List items;
    private final CountDownLatch latch;
    private final ApiError.ErrorDetail listener;

    public BatchCallbackTask(ApiError.ErrorDetail detail, List list, CountDownLatch countDownLatch) {
        this.listener = detail;
        this.items = list;
        this.latch = countDownLatch;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$5000(this.listener, this.items, this.latch);
    }
}
