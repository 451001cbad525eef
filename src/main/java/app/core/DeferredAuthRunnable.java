package app.core;

import java.util.concurrent.CountDownLatch;

class DeferredAuthRunnable implements Runnable {
    private final CountDownLatch latch;
    private final PackageResponse request;
    private final ApiError.ErrorDetail callback;
    private final String token;
    private final long timeoutMs;
    private final Connector options;

    public DeferredAuthRunnable(final CountDownLatch latch, final PackageResponse request, final ApiError.ErrorDetail
            callback, final String token, final long timeoutMs, final Connector options) {
        super();
        this.latch = latch;
        this.request = request;
        this.callback = callback;
        this.token = token;
        this.timeoutMs = timeoutMs;
        this.options = options;
    }

    @Override
    public void run() {
        CardRequest2.ResponseCallback.runAuth(this.latch, this.request,
                this.callback, this.token, this.timeoutMs,
                this.options
        );
    }
}
