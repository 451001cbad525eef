package app.core;

import java.util.concurrent.CountDownLatch;

/** Asks for the result on the main thread; the latch is released when it arrives. */
class LatchReleaser2 implements Runnable {
    private final CountDownLatch latch;

    LatchReleaser2(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        HceHelper.runOnMainThread(latch);
    }
}
