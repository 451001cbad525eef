/*
 * Runnable that, when run, passes its stored ApiError to its stored Handler3.
 */
package app.core;

final class Dispatcher implements Runnable {
    final ApiClient3 client;
    private final ApiError arg;
    final Handler3 handler;

    Dispatcher(ApiClient3 ApiClient3, ApiError arg, Handler3 handler) {
        this.client = ApiClient3;
        this.handler = handler;
        this.arg = arg;
    }

    @Override
    public void run() {
        // A null handler makes run do nothing instead of throwing.
        if (handler != null) {
            handler.handle(arg);
        }
    }
}
