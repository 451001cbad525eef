package app.core;

/**
 * The signed-in member's session data: the member id that stored card records are sent under.
 * Kept in a buffer so that it can be wiped.
 */
public class SessionStore {
    private static SessionStore instance;

    private final StringBuffer buffer = new StringBuffer();

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    /** A copy of the member id, empty while no member is signed in. */
    public synchronized StringBuffer getBuffer() {
        return new StringBuffer(buffer);
    }

    /** Keeps the signed-in member's id; null or empty clears it. */
    public synchronized void setBuffer(CharSequence memberId) {
        buffer.setLength(0);
        if (memberId != null) {
            buffer.append(memberId);
        }
    }
}
