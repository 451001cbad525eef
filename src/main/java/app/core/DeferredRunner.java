package app.core;

/** Adds a failed report to the held CacheStore on its own thread, so that it is sent again later. */
class DeferredRunner implements Runnable {

    private final CacheStore store;
    private final ErrorReporter reporter;

    DeferredRunner(CacheStore store, ErrorReporter reporter) {
        this.store = store;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        store.add(reporter);
    }
}
