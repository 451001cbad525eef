/*
 * When run, calls runWorkerAndWait on the SyncReceiver given at construction, so that call can be
 * handed to a thread or executor.
 */
package app.core;

class SyncWorker implements Runnable {

    private final SyncReceiver waitAndGetNewToken;

    public SyncWorker(SyncReceiver waitAndGetNewToken) {
        this.waitAndGetNewToken = waitAndGetNewToken;
    }

    @Override
    public void run() {
        waitAndGetNewToken.runWorkerAndWait();
    }
}
