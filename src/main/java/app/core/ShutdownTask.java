/*
 * Runnable that calls SessionManager2.closeSession on the stored Command when executed.
 */
package app.core;

class ShutdownTask implements Runnable {
    private final Command session;

    public ShutdownTask(Command session) {
        this.session = session;
    }

    public void run() {
        SessionManager2.closeSession(session);
    }
}
