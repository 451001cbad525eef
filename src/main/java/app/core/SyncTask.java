/*
 * Runnable that invokes ClickDelegate2.access$6300 on its owner each time it runs.
 */
package app.core;

class SyncTask implements Runnable {
    private final ClickDelegate2 owner;

    public SyncTask(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$6300(owner);
    }
}
