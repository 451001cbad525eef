package app.core;

/** Where the app's licence stands. */
public class LicenseType {

    public enum State {
        /** No licence has been asked for. */
        NONE,
        /** The licence has been asked for and is being checked. */
        REQUESTED,
        /** A licence whose signature verified is in force. */
        ACTIVE,
        /** The check found no valid licence. */
        DENIED
    }

    private final State state;

    public LicenseType(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
