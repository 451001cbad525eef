/*
 * Runnable that reports one string id to a ClickDelegate2.RowListener by calling
 * RowListener.onRowSelected with the listener and that id when run.
 */
package app.core;

class LandingNamedTask implements Runnable {
    private final ClickDelegate2.RowListener rowListener;
    private final String uiId;

    public LandingNamedTask(ClickDelegate2.RowListener rowListener, String uiId) {
        this.rowListener = rowListener;
        this.uiId = uiId;
    }

    @Override
    public void run() {
        ClickDelegate2.RowListener.onRowSelected(this.rowListener, this.uiId);
    }
}
