package com.pelvinex.cbp.keystore;

import android.util.Log;

/**
 * Reports a failure of the native library that the SDK goes on without.
 */
public final class ErrorReporter {

    private static final String TAG = "CbpKeystore";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
