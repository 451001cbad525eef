/*
 * Callback interface with one method that takes an ApiError to commit.
 */
package app.core;

public interface Committer {
    void commit(ApiError error);
}
