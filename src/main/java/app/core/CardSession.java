package app.core;

/** A card operation that runs on its own thread: started with a listener, fed with package responses. */
public interface CardSession {

    /** Hears the outcome of a card session. */
    interface CardSessionResult {
    }

    /** Starts the session; its outcome goes to the listener. */
    void launch(CardSessionResult listener);

    /** Hands the session the response of a package operation. */
    void notifyResponse(PackageResponse response);
}
