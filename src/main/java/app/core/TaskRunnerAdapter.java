/*
 * Wraps a Command as a Runnable; run passes that Command to the static
 * SessionManager2.access$4400.
 */
package app.core;

class TaskRunnerAdapter extends Object implements Runnable {
    public TaskRunnerAdapter(Command task) {
        this.task = task;
    }

    @Override
    public void run() {
        SessionManager2.access$4400(this.task);
    }

    private final Command task;
}
