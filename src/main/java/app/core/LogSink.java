/*
 * Logging callbacks for tagged key-value pairs, named values and error messages.
 */
package app.core;

public interface LogSink {

    void logTagged(String tag, String key, String value);
    void logValue(Object name, String value);
    void logError(String message);

}
