package app.core;

/**
 * Starts the card-scan screen's session off the UI thread.
 */
final class SessionStartTask implements Runnable {
    private final CardScanActivity activity;
    private final SessionManager2 session;

    SessionStartTask(CardScanActivity activity, SessionManager2 session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void run() {
        CardScanActivity.access$3600(activity, session);
    }
}
