/*
 * Callback contract for receiving start, stop, pause and reset notifications.
 */
package app.core;

public interface ConfigListener {
    void onStart();
    void onStop();
    void onPause();
    void onReset();
}
