package app.core;

import android.os.Bundle;

class BundleNotifyRunnable implements Runnable {
    private final ApiError.ErrorDetail callback;
    private final String message;
    private final Bundle extras;

    public BundleNotifyRunnable(final ApiError.ErrorDetail callback, final String message, final Bundle extras) {
        super();
        this.callback = callback;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public void run() {
        CardValidator.notifyBundle(this.callback, this.message, this.extras);
    }
}
