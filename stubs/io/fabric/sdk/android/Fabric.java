/*
 * Stand-in for Fabric, the crash-report service's start-up class (io.fabric.sdk.android.Fabric).
 * The service is not rebuilt: with() only notes the start, and the logger writes to
 * android.util.Log. Holds only the members that the app calls.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static final Logger logger = new Logger();
    private static Fabric instance;

    private Fabric() {
    }

    /** Starts the service once; later calls return the first instance. */
    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        if (instance == null) {
            instance = new Fabric();
            logger.d("Fabric", "started with " + kits.length + " kit(s); reports stay in the log");
        }
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }
}
