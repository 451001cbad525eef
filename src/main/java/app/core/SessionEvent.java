package app.core;

/**
 * A bus event about a session request: its status, the kind of request and the session that it
 * produced (null when none was made).
 */
public class SessionEvent {

    private final int status;
    private final int type;
    private final SessionManager2 session;

    public SessionEvent(int status, int type, SessionManager2 session) {
        this.status = status;
        this.type = type;
        this.session = session;
    }

    public void register() {
        Dispatcher2.getInstance().dispatch(this);
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public SessionManager2 getSession() {
        return session;
    }
}
