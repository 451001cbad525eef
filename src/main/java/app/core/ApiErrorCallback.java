/*
 * Callback that receives an ApiError when an API call reports a failure.
 */
package app.core;

public interface ApiErrorCallback {
    void onResult(ApiError apiError);
}
