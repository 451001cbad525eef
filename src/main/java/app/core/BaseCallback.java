/*
 * Shared completion signal; interfaces extending it add their own result methods beside
 * onComplete.
 */
package app.core;

public interface BaseCallback {
    void onComplete();
}
