/*
 * Runnable that defers one batch step: it captures a task, session, record list, request buffer,
 * one-element buffer holder, error detail and completion callback, and on run passes them all
 * unchanged to AsyncRequestTask.access$3800.
 */
package app.core;

import java.util.List;

class BatchTask implements Runnable {
    private final Runnable callback;

    private final List records;
    private final Session3 session;
    private final AsyncRequestTask task;
    /**
     * An array is passed by reference, so any change to its slot is seen by every holder of the
     * same array.
     */
    private final StringBuffer[] bufferHolder;
    private final StringBuffer requestBuffer;
    private final ApiError.ErrorDetail errorDetail;

    public BatchTask(AsyncRequestTask task, Session3 session, List list, StringBuffer stringBuffer, StringBuffer[] stringBufferArr, ApiError.ErrorDetail errorDetail, Runnable runnable) {
        this.task = task;
        this.session = session;
        this.records = list;
        this.requestBuffer = stringBuffer;
        this.bufferHolder = stringBufferArr;
        this.errorDetail = errorDetail;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        AsyncRequestTask.access$3800(this.task, this.session, this.records, this.requestBuffer, this.bufferHolder, this.errorDetail, this.callback);
    }
}
