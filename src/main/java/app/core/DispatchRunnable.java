/*
 * Captures a PageHolder and a ProgressInfo at construction, and run passes both, in that order, to
 * AgreeController.access$3700.
 */
package app.core;

class DispatchRunnable implements Runnable {
    private final AgreeController.PageHolder state;
    private final ProgressInfo payload;

    public DispatchRunnable(AgreeController.PageHolder state, ProgressInfo payload) {
        this.state = state;
        this.payload = payload;
    }

    @Override
    public void run() {
        AgreeController.access$3700(this.state, this.payload);
    }
}
