/*
 * Runnable that defers PointRequestManager.clearCache, passing it the owner and text captured at
 * construction when some thread runs it.
 */
package app.core;

class ClearCacheTask implements Runnable {
    private final PointRequestManager owner;
    private final String text;

    public ClearCacheTask(PointRequestManager owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        PointRequestManager.clearCache(this.owner, this.text);
    }
}
