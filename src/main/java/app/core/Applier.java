/*
 * Callback interface with one method that takes an ApiError to apply.
 */
package app.core;

public interface Applier {
    void apply(ApiError error);
}
