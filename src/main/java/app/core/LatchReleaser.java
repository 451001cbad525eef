/*
 * Wraps a CountDownLatch as a Runnable so that a thread or executor can pass it to SyncReceiver;
 * the same latch is used on every run.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * 把 CountDownLatch 交給 SyncReceiver.runAndCountDown 處理的 Runnable。
 */
class LatchReleaser implements Runnable {
    private final CountDownLatch latch;

    public LatchReleaser(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        SyncReceiver.runAndCountDown(latch);
    }
}
