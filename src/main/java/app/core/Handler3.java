/*
 * Callback interface with one method that takes an ApiError to handle.
 */
package app.core;

public interface Handler3 {
    void handle(ApiError error);
}
