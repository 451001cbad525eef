/*
 * Runnable that calls updateLoadingState on the held ToolbarActivity each time it runs, so the
 * refresh can be posted as a task.
 */
package app.core;

class BaseActivityRunnable implements Runnable {
    private final ToolbarActivity lifecycleHandler;

    public BaseActivityRunnable(ToolbarActivity lifecycleHandler) {
        this.lifecycleHandler = lifecycleHandler;
    }

    @Override
    public void run() {
        lifecycleHandler.updateLoadingState();
    }
}
