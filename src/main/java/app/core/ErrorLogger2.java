/*
 * Static helpers that write to the Android log under one tag and differ only in priority: info and
 * logValue at info, log(String) and logMessage at debug, warn at warning, and the rest at error.
 * Each wraps its text in String.valueOf, so a null message becomes the text "null".
 */
package app.core;

import android.util.Log;

/**
 * Log of the secure-element and wallet code: messages, failures, caught exceptions and the
 * key/value pairs reported along them, written to the Android log.
 */
public final class ErrorLogger2 {
    private static final String TAG = "ErrorLogger2";

    private ErrorLogger2() {
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable error) {
        // Passing the throwable as the third argument adds its stack trace to the entry.
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logFailure(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void logValue(String key, Object value) {
        // Written as key=value at info level, while report(key, value) writes "key: value" at
        // error level.
        Log.i(TAG, key + "=" + value);
    }

    public static void report(String code) {
        Log.e(TAG, String.valueOf(code));
    }

    public static void report(String key, Object value) {
        Log.e(TAG, key + ": " + value);
    }

    public static void report(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
