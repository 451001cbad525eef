/*
 * Runnable that calls PointListCallback.complete on the stored callback each time it runs.
 */
package app.core;

class CompleteTask implements Runnable {
    private final PointListCallback callback;

    public CompleteTask(PointListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PointListCallback.complete(callback);
    }
}
