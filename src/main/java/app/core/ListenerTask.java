/*
 * Runnable that passes a SessionManager2, a list, a listener and a CountDownLatch to
 * SessionManager2.access$5600. The order matches the constructor's parameters, and all four are
 * fixed when the task is built.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class ListenerTask implements Runnable {
    private final SessionManager2 controller;
    private final List items;
    private final CountDownLatch latch;
    private final ApiError.ErrorDetail listener;

    public ListenerTask(SessionManager2 manager, List list, ApiError.ErrorDetail detail, CountDownLatch countDownLatch) {
        this.controller = manager;
        this.items = list;
        this.listener = detail;
        this.latch = countDownLatch;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$5600(this.controller, this.items, this.listener, this.latch);
    }
}
