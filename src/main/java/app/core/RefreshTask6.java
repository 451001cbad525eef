/*
 * Runnable that defers PointRequestManager.refreshData, passing the owner and text captured at
 * construction when some thread runs it.
 */
package app.core;

class RefreshTask6 implements Runnable {
    private final PointRequestManager owner;
    private final String text;

    public RefreshTask6(PointRequestManager owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        PointRequestManager.refreshData(this.owner, this.text);
    }
}
