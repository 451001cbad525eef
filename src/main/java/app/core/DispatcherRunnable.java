/*
 * Runnable whose run method only calls start on the WebScriptBridge it was given.
 */
package app.core;

class DispatcherRunnable implements Runnable {
    private final WebScriptBridge target;

    public DispatcherRunnable(WebScriptBridge target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.start();
    }
}
