package app.core;

/** Shows an error of the point list, with its message and code, when run on the handler. */
class HandlerCallback implements Runnable {

    private final PointListCallback callback;
    private final String message;
    private final String code;

    HandlerCallback(PointListCallback callback, String message, String code) {
        this.callback = callback;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        PointListCallback.access$3300(callback, message, code);
    }
}
