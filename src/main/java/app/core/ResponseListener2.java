package app.core;

/** Hears the answer of a {@link RemoteRequest}: a failure text, or the answer as an {@link Event2}. */
public interface ResponseListener2 {
    void onFailure(String errorMessage);

    void onResponse(Event2 event);
}
