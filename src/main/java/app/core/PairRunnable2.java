/*
 * Keeps a PageHolder and a ProgressInfo from construction, and each run passes both unchanged to
 * AgreeController.access$3500.
 */
package app.core;

class PairRunnable2 implements Runnable {
    private final AgreeController.PageHolder state;
    private final ProgressInfo payload;

    public PairRunnable2(AgreeController.PageHolder state, ProgressInfo payload) {
        this.state = state;
        this.payload = payload;
    }

    @Override
    public void run() {
        AgreeController.access$3500(this.state, this.payload);
    }
}
