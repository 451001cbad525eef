package app.core;

/**
 * Runnable that invokes {@code WebScriptBridge.access$3400} for the given bridge.
 */
class WebLoadRunnable implements Runnable {
    private final WebScriptBridge owner;

    public WebLoadRunnable(WebScriptBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public void run() {
        WebScriptBridge.access$3400(owner);
    }
}
