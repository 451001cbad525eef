package app.core;

class CallbackDispatchRunnable implements Runnable {
    private final ApiError.ErrorDetail callback;
    private final Callback5 payload;

    public CallbackDispatchRunnable(final ApiError.ErrorDetail callback, final Callback5 payload) {
        super();
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void run() {
        CardValidator.dispatchResult(this.callback, this.payload);
    }
}
