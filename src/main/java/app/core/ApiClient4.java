package app.core;

/** The app's API client. */
public class ApiClient4 {

    /** Hears the outcome of a call: an error text, or the event that the answer carries. */
    public interface ResultCallback {
        void onError(String message);

        void onData(Event event);
    }
}
