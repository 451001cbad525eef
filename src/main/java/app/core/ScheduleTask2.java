/*
 * Runnable that invokes ClickDelegate2.access$5900 on its owner each time it runs.
 */
package app.core;

class ScheduleTask2 implements Runnable {
    private final ClickDelegate2 owner;

    public ScheduleTask2(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$5900(owner);
    }
}
