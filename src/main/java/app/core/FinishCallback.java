/*
 * Command whose execute only calls resetView on the captured task.
 */
package app.core;

class FinishCallback implements Command {
    private final AsyncRequestTask task;

    public FinishCallback(AsyncRequestTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.resetView();
    }
}
