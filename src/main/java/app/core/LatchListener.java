package app.core;

import java.util.concurrent.CountDownLatch;

/** Stores the text that arrives as the result and releases the latch. */
class LatchListener implements AppUtils2.ResultCallback {
    private final CountDownLatch latch;

    LatchListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onMessage(String message) {
        HceHelper.setResultAndRelease(latch, message);
    }
}
