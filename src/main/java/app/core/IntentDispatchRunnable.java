package app.core;

import android.content.Intent;

class IntentDispatchRunnable implements Runnable {
    private final PaymentIntentHandler dispatcher;
    private final Intent intent;
    private final ApiError.ErrorDetail callback;
    private final StatusListener listener;

    public IntentDispatchRunnable(final PaymentIntentHandler dispatcher, final Intent intent, final ApiError.ErrorDetail
            callback, final StatusListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.intent = intent;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        PaymentIntentHandler.dispatchIntent(this.dispatcher, this.intent, this.callback, this.listener);
    }
}
