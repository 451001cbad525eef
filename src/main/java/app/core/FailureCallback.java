/*
 * Callback with one method taking a success flag and an ApiError.
 */
package app.core;

public interface FailureCallback {
    void onComplete(boolean success, ApiError error);
}
