package app.core;

/**
 * A failed point request: the server's error code (or the HTTP status) and its message.
 */
public class PointApiError {
    public final String code;
    public final String message;

    public PointApiError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
