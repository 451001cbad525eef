/*
 * Standalone callback, not extending BaseCallback, with a readiness signal and a text value.
 */
package app.core;

public interface SimpleCallback {
    void onReady();

    void onText(String text);
}
