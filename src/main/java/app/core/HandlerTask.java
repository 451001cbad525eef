/*
 * Command that, on execute, asks the stored AsyncRequestTask to finishIfReady with the stored
 * ApiError.ErrorDetail and a nested Command, so one Command can wrap another.
 */
package app.core;

class HandlerTask extends Object implements Command {
    public HandlerTask(AsyncRequestTask handler, ApiError.ErrorDetail listener, Command task) {
        this.handler = handler;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void execute() {
        this.handler.finishIfReady(this.listener, this.task);
    }

    private final AsyncRequestTask handler;

    private final ApiError.ErrorDetail listener;

    private final Command task;
}
