/*
 * Runnable that calls SessionManager2.access$9000. It passes the SessionCallback, the listener and
 * the long delay it was built with, in constructor order.
 */
package app.core;

class DelayedTask2 implements Runnable {
    private final long delay;
    private final ApiError.ErrorDetail listener;
    private final SessionCallback session;

    public DelayedTask2(SessionCallback sessionCallback, ApiError.ErrorDetail detail, long delay) {
        this.session = sessionCallback;
        this.listener = detail;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$9000(this.session, this.listener, this.delay);
    }
}
