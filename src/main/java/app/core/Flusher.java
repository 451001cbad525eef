/*
 * Callback interface with one method that takes an ApiError to flush.
 */
package app.core;

public interface Flusher {
    void flush(ApiError error);
}
