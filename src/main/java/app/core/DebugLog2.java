package app.core;

import android.util.Log;

/** The debug log of the RSA key managers. */
public final class DebugLog2 {
    private DebugLog2() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
