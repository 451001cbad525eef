package app.core;

import java.util.concurrent.CountDownLatch;

/** Runs a task and then waits until the latch is released. */
class LatchedRunnable implements Runnable {
    private final Runnable runner;
    private final CountDownLatch latch;

    LatchedRunnable(Runnable runner, CountDownLatch latch) {
        this.runner = runner;
        this.latch = latch;
    }

    @Override
    public void run() {
        HceHelper.runAndAwait(runner, latch);
    }
}
