/*
 * Binds an AgreeController with a Dispatcher3 and a ServiceRecord, so that run can later call
 * AgreeController.access$3300 with them in owner, first, second order.
 */
package app.core;

class ResultRunnable2 implements Runnable {
    private final AgreeController owner;
    private final Dispatcher3 first;
    private final ServiceRecord second;

    public ResultRunnable2(AgreeController owner, Dispatcher3 first, ServiceRecord second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        AgreeController.access$3300(this.owner, this.first, this.second);
    }
}
