/*
 * Defers AgreeController.access$3400 on the captured PageHolder until run is called.
 */
package app.core;

class CleanupRunnable implements Runnable {
    private final AgreeController.PageHolder state;

    public CleanupRunnable(AgreeController.PageHolder state) {
        this.state = state;
    }

    @Override
    public void run() {
        AgreeController.access$3400(this.state);
    }
}
