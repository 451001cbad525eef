package app.core;

/**
 * Runnable that passes one fixed error to a processor; a null processor makes run do nothing.
 */
final class ErrorProcessTask implements Runnable {
    final ApiClient3 client;
    private final ApiError arg;
    final Processor processor;

    ErrorProcessTask(ApiClient3 ApiClient3, ApiError arg, Processor processor) {
        this.client = ApiClient3;
        this.processor = processor;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (processor != null) {
            processor.process(arg);
        }
    }
}
