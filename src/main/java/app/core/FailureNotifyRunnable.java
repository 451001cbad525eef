package app.core;

import java.util.concurrent.CountDownLatch;

class FailureNotifyRunnable implements Runnable {
    private final DataSink client;
    private final ApiError.ErrorDetail callback;
    private final CardValidator.CardCallbacks.CardCallback listener;
    private final CountDownLatch latch;
    private final long timeoutMs;

    public FailureNotifyRunnable(final DataSink client, final ApiError.ErrorDetail callback, final CardValidator.CardCallbacks
            .CardCallback listener, final CountDownLatch latch, final long timeoutMs) {
        super();
        this.client = client;
        this.callback = callback;
        this.listener = listener;
        this.latch = latch;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        CardValidator.CardCallbacks.notifyFailure(this.client, this.callback, this.listener, this.latch,
                this.timeoutMs);
    }
}
