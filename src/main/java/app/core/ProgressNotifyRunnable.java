package app.core;

import java.util.concurrent.CountDownLatch;

class ProgressNotifyRunnable implements Runnable {
    private final DataSink client;
    private final String cardId;
    private final String merchantId;
    private final ApiError.ErrorDetail callback;
    private final CardValidator.CardCallbacks.CardCallback listener;
    private final CountDownLatch latch;
    private final long timeoutMs;

    public ProgressNotifyRunnable(final DataSink client, final String cardId, final String merchantId, final ApiError.ErrorDetail
            callback, final CardValidator.CardCallbacks.CardCallback listener, final CountDownLatch latch,
                                  final long timeoutMs) {
        super();
        this.client = client;
        this.cardId = cardId;
        this.merchantId = merchantId;
        this.callback = callback;
        this.listener = listener;
        this.latch = latch;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        CardValidator.CardCallbacks.notifyProgress(this.client, this.cardId, this.merchantId,
                this.callback, this.listener, this.latch,
                this.timeoutMs);
    }
}
