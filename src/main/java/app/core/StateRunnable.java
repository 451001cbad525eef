/*
 * Defers AgreeController.access$3600 on the captured PageHolder until run is called.
 */
package app.core;

class StateRunnable implements Runnable {
    private final AgreeController.PageHolder state;

    public StateRunnable(AgreeController.PageHolder state) {
        this.state = state;
    }

    @Override
    public void run() {
        AgreeController.access$3600(this.state);
    }
}
