/*
 * Callback contract that reports an error as an int severity plus stacktrace text.
 */
package app.core;

public interface ErrorListener {

    void onError(int severity, String stacktrace);

}
