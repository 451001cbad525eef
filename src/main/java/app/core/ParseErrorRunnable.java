package app.core;

/**
 * Shows the list error of a point list request whose answer could not be parsed.
 */
final class ParseErrorRunnable implements Runnable {
    private final PointListCallback callback;

    ParseErrorRunnable(PointListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PointListCallback.access$2300(callback);
    }
}
