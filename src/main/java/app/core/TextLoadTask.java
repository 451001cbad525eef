/*
 * Runnable that keeps a callback and two strings, name then owner, and passes them in that order
 * to PointListCallback.loadText when run.
 */
package app.core;

class TextLoadTask implements Runnable {
    private final PointListCallback callback;
    private final String name;
    private final String owner;

    public TextLoadTask(PointListCallback callback, String name, String owner) {
        this.callback = callback;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public void run() {
        PointListCallback.loadText(callback, name, owner);
    }
}
