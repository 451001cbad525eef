/*
 * Captures a SessionManager2, a CardData request, a CardErrorCode and an Exception at
 * construction; run later forwards all four, in that order, to SessionManager2.access$5800.
 */
package app.core;

class ErrorResponseTask extends Object implements Runnable {
    public ErrorResponseTask(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        this.owner = owner;
        this.request = request;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
        SessionManager2.access$5800(this.owner, this.request, this.response, this.error);
    }

    private final CardData request;

    private final CardErrorCode response;

    private final SessionManager2 owner;

    private final Exception error;
}
