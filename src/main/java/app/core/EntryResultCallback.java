/*
 * Extends the event callback with an int-coded TaskRecord result and a message/raw string pair.
 */
package app.core;

public interface EntryResultCallback extends ResultCallback11 {
    void onEntry(int code, TaskRecord result);

    void onPair(String message, String raw);
}
