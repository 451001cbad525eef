package app.core;

/** The settings of the app's file log. */
final class LogConfig {
    private static final String TAG = "AppLog";

    private LogConfig() {
    }

    /** The tag that every line of the log carries. */
    static String getTag() {
        return TAG;
    }
}
