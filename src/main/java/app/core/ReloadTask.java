/*
 * Runnable that invokes ClickDelegate2.access$6500 on its owner each time it runs.
 */
package app.core;

class ReloadTask implements Runnable {
    private final ClickDelegate2 owner;

    public ReloadTask(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$6500(owner);
    }
}
