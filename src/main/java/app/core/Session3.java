package app.core;

/**
 * The payment session of the signed-in user: the token that the payment service hands in, and
 * whether card requests may go out on it.
 */
public class Session3 {
    private static Session3 instance;

    private String token;
    private boolean enabled = true;

    public static synchronized Session3 getInstance() {
        if (instance == null) {
            instance = new Session3();
        }
        return instance;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
