package app.core;

/**
 * Runnable that hands one fixed error to an applier; a null applier makes run a no-op.
 */
final class ErrorApplyTask implements Runnable {
    final ApiClient3 client;
    private final ApiError arg;
    final Applier applier;

    ErrorApplyTask(ApiClient3 ApiClient3, ApiError arg, Applier applier) {
        this.client = ApiClient3;
        this.applier = applier;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (applier != null) {
            applier.apply(arg);
        }
    }
}
