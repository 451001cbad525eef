/*
 * Command that, when executed, hands its captured buffer, error detail and follow-up command to
 * the task's dispatchBuffer, so the call waits until execute runs.
 */
package app.core;

class BatchCallback implements Command {
    private final Command followUp;
    private final ApiError.ErrorDetail errorDetail;

    private final AsyncRequestTask task;
    private final StringBuffer buffer;

    public BatchCallback(AsyncRequestTask task, StringBuffer stringBuffer, ApiError.ErrorDetail errorDetail, Command command) {
        this.task = task;
        this.buffer = stringBuffer;
        this.errorDetail = errorDetail;
        this.followUp = command;
    }

    @Override
    public final void execute() {
        this.task.dispatchBuffer(this.buffer, this.errorDetail, this.followUp);
    }
}
