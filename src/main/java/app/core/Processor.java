/*
 * Callback interface with one method that takes an ApiError to process.
 */
package app.core;

public interface Processor {
    void process(ApiError error);
}
