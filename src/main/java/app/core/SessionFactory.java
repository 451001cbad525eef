/*
 * Builds each Session2 as a SessionImpl. Every session it makes shares the same two Sink targets
 * and timeout, and only the baseUrl passed to createSession differs.
 */
package app.core;

public class SessionFactory {

    private final Sink primary;
    private final Sink secondary;
    private final int timeoutSeconds;

    public SessionFactory(Sink primary, Sink secondary)
    {
        // The two-argument form sets timeoutSeconds to 15.
        this(primary, secondary, 15);
    }

    public SessionFactory(Sink primary, Sink secondary, int timeoutSeconds) {
        this.primary = primary;
        this.secondary = secondary;
        this.timeoutSeconds = timeoutSeconds;
    }

    public Session2 createSession(String baseUrl){
        return new SessionImpl(primary, secondary, baseUrl, timeoutSeconds);
    }

}
