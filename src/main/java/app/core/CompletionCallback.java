/*
 * Single-method callback that receives a success flag alongside an ApiError.
 */
package app.core;

public interface CompletionCallback {
    void onError(boolean success, ApiError error);
}
