package tw.com.norvato.lib.token.wallet.mdes.v2;

/** The session of the MDES module with the token server. */
final class MdesStatus {

    /** The step of a token flow that a request to the server serves. */
    enum StatusKind {
        SECONDARY,
        EXECUTE,
        FINALIZE,
        UPDATED,
        REMOTE_ONLY
    }
}
