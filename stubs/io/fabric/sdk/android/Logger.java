/*
 * Stand-in for the logger of Fabric, the crash-report service (io.fabric.sdk.android): writes
 * to android.util.Log. Holds only the members that the app calls.
 */
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    public void d(String tag, String text) {
        Log.d(tag, text);
    }

    public void e(String tag, String text, Throwable error) {
        Log.e(tag, text, error);
    }
}
