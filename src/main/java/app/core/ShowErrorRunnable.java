/*
 * Runnable that keeps a PointLoadTask and two strings, name then owner, and passes them in that
 * order to PointLoadTask.showError when run.
 */
package app.core;

class ShowErrorRunnable implements Runnable {
    private final PointLoadTask task;
    private final String name;
    private final String owner;

    public ShowErrorRunnable(PointLoadTask task, String name, String owner) {
        this.task = task;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public void run() {
        PointLoadTask.showError(task, name, owner);
    }
}
