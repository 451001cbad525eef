/*
 * Runnable that invokes ClickDelegate2.access$6600 on its owner each time it runs.
 */
package app.core;

class RefreshTask2 implements Runnable {
    private final ClickDelegate2 owner;

    public RefreshTask2(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$6600(owner);
    }
}
