package tw.com.norvato.lib.token.wallet.mdes.v2.api.provision.results;

/** The phase that a token event's flow is in. */
public final class Phase {

    /** The phases; an event that finished or was reset is idle. */
    public enum Code {
        IDLE
    }

    private Phase() {
    }
}
