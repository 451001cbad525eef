package app.core;

import android.content.Context;

import java.util.Map;

/**
 * Local stand-in for the analytics service: a hit goes to the crash log, nothing leaves the device.
 */
public class Tracker {
    protected final Context context;

    protected Tracker(Context context) {
        this.context = context;
    }

    public static Tracker create(Context context) {
        return new Tracker(context.getApplicationContext());
    }

    /** The tracker that the given XML resource configures. */
    public GlobalTracker load(int configResId) {
        return new GlobalTracker(context);
    }

    public void send(Map<String, String> hit) {
        CrashLogger.logCrash(String.valueOf(hit));
    }
}
