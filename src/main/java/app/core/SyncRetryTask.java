/*
 * Runnable that defers PointRequestManager.retrySync, passing the owner and text captured at
 * construction when some thread runs it.
 */
package app.core;

class SyncRetryTask implements Runnable {
    private final PointRequestManager owner;
    private final String text;

    public SyncRetryTask(PointRequestManager owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        PointRequestManager.retrySync(this.owner, this.text);
    }
}
