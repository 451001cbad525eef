/*
 * Callback that receives an ApiError and is then told to release.
 */
package app.core;

public interface Callback5 {
    void deliver(ApiError apiError);

    void release();
}
