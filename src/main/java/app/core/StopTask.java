/*
 * Runnable that invokes ClickDelegate2.access$5300 on its owner each time it runs.
 */
package app.core;

class StopTask implements Runnable {
    private final ClickDelegate2 owner;

    public StopTask(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$5300(owner);
    }
}
