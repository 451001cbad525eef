package app.core;

import android.util.Log;

/** Warnings written to the Android log, each with the value that caused it. */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void warn(String message, Object value) {
        Log.w(TAG, message + ": " + value);
    }
}
