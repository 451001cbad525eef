/*
 * Single-method callback reporting a success flag together with an ApiError.
 */
package app.core;

public interface StateCallback {
    void onResult(boolean success, ApiError error);
}
