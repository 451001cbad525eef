/*
 * Single-method callback reporting a boolean outcome and an ApiError.
 */
package app.core;

public interface ValueCallback {
    void onComplete(boolean completed, ApiError error);
}
