/*
 * Runnable that hands its stored error detail to SessionManager2.access$8700 when run.
 */
package app.core;

class CompletionRunnable implements Runnable {
    private final ApiError.ErrorDetail handle;

    public CompletionRunnable(ApiError.ErrorDetail detail) {
        this.handle = detail;
    }

    @Override
    public void run() {
        // The detail is passed through unchanged, so whatever was given to the constructor,
        // including null, reaches the static call.
        SessionManager2.access$8700(this.handle);
    }
}
