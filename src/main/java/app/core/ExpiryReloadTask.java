/*
 * Runnable that, when run, calls PointSyncTask.syncPoints with the PointSyncTask and text it was
 * built with.
 */
package app.core;

class ExpiryReloadTask implements Runnable {
    private final PointSyncTask owner;
    private final String text;

    public ExpiryReloadTask(PointSyncTask owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        PointSyncTask.syncPoints(this.owner, this.text);
    }
}
