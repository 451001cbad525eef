package app.core;

/** Receives the outcome of a card request: null on success, else the error. */
public interface ResultCallback7 {
    void onResult(ApiError error);
}
