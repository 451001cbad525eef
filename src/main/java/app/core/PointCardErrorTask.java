package app.core;

/**
 * Runs a point request's failure on the controller's thread.
 */
final class PointCardErrorTask implements Runnable {
    private final PointCardController$4 callback;
    private final PointApiError error;

    PointCardErrorTask(PointCardController$4 callback, PointApiError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        PointCardController$4.access$2300(callback, error);
    }
}
