/*
 * Runnable that holds a title and an event string for a ClickDelegate2.RowListener and passes
 * both, title first, to RowListener.onRowPrepared when run.
 */
package app.core;

class LandingPairTask implements Runnable {
    private final ClickDelegate2.RowListener rowListener;
    private final String title;
    private final String event;

    public LandingPairTask(ClickDelegate2.RowListener rowListener, String title, String event) {
        this.rowListener = rowListener;
        this.title = title;
        this.event = event;
    }

    @Override
    public void run() {
        ClickDelegate2.RowListener.onRowPrepared(this.rowListener, this.title, this.event);
    }
}
