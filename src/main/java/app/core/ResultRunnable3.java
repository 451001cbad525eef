/*
 * Runnable that holds a callback and an Event until run, then delivers them to
 * EventCallback.handleResult.
 */
package app.core;

class ResultRunnable3 implements Runnable {
    private final EventCallback callback;
    private final Event result;

    public ResultRunnable3(EventCallback callback, Event result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        EventCallback.handleResult(callback, result);
    }
}
