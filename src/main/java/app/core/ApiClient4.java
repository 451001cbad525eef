package app.core;

/** The app's API client. */
public class ApiClient4 {

    /** Hears the outcome of a call: an error text, or the event that the answer carries. */
    public interface ResultCallback {
        void onError(String message);

        void onData(Event event);
    }

    /** Hears a call's outcome as an error text or the answer's event (the wallet's callbacks). */
    public interface ApiCallback extends ResultCallback {
    }

    /** Hears whether a call succeeded, with the answer's event either way. */
    public interface ResultListener {
        void onSuccess(Event event);

        void onFailure(Event event);
    }

    /** Hears a queued call: its result, its success, or its error, each with the answer's event. */
    public interface ResultListener2 {
        void onResult(Event event);

        void onSuccess(Event event);

        void onError(Event event);
    }

    /** Takes the answer's event, and a notice of two texts that the answer carries. */
    public interface DataCallback {
        void accept(Event event);

        void onNotify(String first, String second);
    }

    /** Takes the answer's event, or the error message of a failed answer. */
    public interface ErrorCallback {
        void accept(Event event);

        void onError(String message);
    }

    /** Follows a load: its start (with its key), its data and progress, and its end. */
    public interface LoadCallback {
        void onStart(String key);

        void onProgress(String data, String progress);

        void onComplete(Event event);
    }
}
