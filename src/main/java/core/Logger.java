package core;

import android.util.Log;

/**
 * Log output by level; each level writes to the platform log with its priority.
 */
public final class Logger {

    /** Debug messages. */
    public static final Logger d = new Logger(Log.DEBUG);

    private final int priority;

    private Logger(int priority) {
        this.priority = priority;
    }

    public void log(String tag, String message) {
        Log.println(priority, tag, message);
    }
}
