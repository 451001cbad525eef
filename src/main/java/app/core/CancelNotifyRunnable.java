package app.core;

import java.util.concurrent.CountDownLatch;

class CancelNotifyRunnable implements Runnable {
    private final DataSink client;
    private final CountDownLatch latch;
    private final ApiError.ErrorDetail callback;
    private final long timeoutMs;

    public CancelNotifyRunnable(final DataSink client, final CountDownLatch latch, final ApiError.ErrorDetail callback,
                                final long timeoutMs) {
        super();
        this.client = client;
        this.latch = latch;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        CardValidator.CardCallbacks.notifyCancel(this.client, this.latch, this.callback,
                this.timeoutMs);
    }
}
