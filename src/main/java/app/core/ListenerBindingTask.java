/*
 * Holds an ApiError.ErrorDetail and an AsyncRequestTask; run passes them, listener first, to the
 * static SessionManager2.access$7100 without any owner instance.
 */
package app.core;

class ListenerBindingTask extends Object implements Runnable {
    public ListenerBindingTask(ApiError.ErrorDetail listener, AsyncRequestTask handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        SessionManager2.access$7100(this.listener, this.handler);
    }

    private final AsyncRequestTask handler;

    private final ApiError.ErrorDetail listener;
}
