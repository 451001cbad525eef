/*
 * Runnable that holds a callback and an Event until run, then delivers them to
 * BalanceCallback.handleResult.
 */
package app.core;

class ResultTask2 implements Runnable {
    private final BalanceCallback callback;
    private final Event result;

    public ResultTask2(BalanceCallback callback, Event result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        BalanceCallback.handleResult(callback, result);
    }
}
