/*
 * Keeps a SessionManager2, a CardData request, a CardErrorCode and an Exception; run passes them,
 * in constructor order, to SessionManager2.access$7500.
 */
package app.core;

class FailureTask extends Object implements Runnable {
    public FailureTask(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        this.owner = owner;
        this.request = request;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
        SessionManager2.access$7500(this.owner, this.request, this.response, this.error);
    }

    private final CardData request;

    private final CardErrorCode response;

    private final SessionManager2 owner;

    private final Exception error;
}
