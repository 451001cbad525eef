/*
 * Runnable that, when run, hands a stored message and exception to AppActivity.access$3800 on the
 * owner, deferring that call until run.
 */
package app.core;

class ErrorTask implements Runnable {
    private final AppActivity owner;
    private final String message;
    private final Exception error;

    public ErrorTask(AppActivity owner, String message, Exception error) {
        this.owner = owner;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        AppActivity.access$3800(owner, message, error);
    }
}
