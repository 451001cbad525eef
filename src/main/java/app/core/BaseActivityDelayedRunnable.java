/*
 * Runnable whose run calls registerBus on the given ToolbarActivity, so that registration can be
 * handed to anything that accepts a Runnable.
 */
package app.core;

class BaseActivityDelayedRunnable implements Runnable {
    private final ToolbarActivity lifecycleHandler;

    public BaseActivityDelayedRunnable(ToolbarActivity lifecycleHandler) {
        this.lifecycleHandler = lifecycleHandler;
    }

    @Override
    public void run() {
        lifecycleHandler.registerBus();
    }
}
