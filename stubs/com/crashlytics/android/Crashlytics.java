/*
 * Stand-in for Crashlytics, the crash-report service (com.crashlytics.android.Crashlytics).
 * The service is not rebuilt: logs and caught exceptions go to android.util.Log instead of being
 * uploaded. Holds only the members that the app calls.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.w(TAG, "logged exception", error);
    }
}
