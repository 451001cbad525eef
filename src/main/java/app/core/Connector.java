package app.core;

/**
 * Runs a card request's steps for a transaction listener and tells the listener how each ended.
 */
public class Connector {

    private final TransactionListener listener;

    public Connector(TransactionListener listener) {
        this.listener = listener;
    }

    /** Completes the request's session. */
    static void access$2300(CardRequest2 request) {
        request.complete();
    }

    /** Tells the listener that the step completed. */
    static void access$3300(Connector connector, TransactionListener listener, SessionManager2 manager,
            ApiError.ErrorDetail detail) {
        listener.onComplete();
    }

    /** Hands the session's error to the listener. */
    static void access$3400(Connector connector, TransactionListener listener, ApiError error,
            SessionManager2 manager, ApiError.ErrorDetail detail, AsyncRequestTask task) {
        listener.onResult(error);
    }

    /** A step's outcome: success completes the listener, a failure hands it the error. */
    static void access$3500(Connector connector, boolean flag, boolean value, ApiError error) {
        if (connector.listener == null) {
            return;
        }
        if (value) {
            connector.listener.onComplete();
        } else {
            connector.listener.onResult(error);
        }
    }
}
