/*
 * Callback interface with one method that takes an ApiError to accept.
 */
package app.core;

public interface Acceptor {
    void accept(ApiError error);
}
