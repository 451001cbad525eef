/*
 * Holds one request's outcome, which counts as failed until markSuccess is called; the error code
 * starts at 0 and setErrorCode records a failure reason.
 */
package app.core;

public final class TaskResult {
    private boolean success = false;
    private boolean ready = true;
    private int errorCode = 0;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(int error) {
        this.errorCode = error;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void markSuccess() {
        this.success = true;
    }
}
