/*
 * Sends debug lines to the Android log under the caller's tag; a null message is written as
 * "null".
 */
package app.core;

/** The licence manager's log. */
public final class Logging {
    private Logging() {
    }

    public static final class Log {
        private Log() {
        }

        public static void log(String tag, String message) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }
}
