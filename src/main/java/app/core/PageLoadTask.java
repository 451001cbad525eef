/*
 * Runnable that defers PointRequestManager.loadPage, passing the owner and text captured at
 * construction when some thread runs it.
 */
package app.core;

class PageLoadTask implements Runnable {
    private final PointRequestManager owner;
    private final String text;

    public PageLoadTask(PointRequestManager owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        PointRequestManager.loadPage(this.owner, this.text);
    }
}
