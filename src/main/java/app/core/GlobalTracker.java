package app.core;

import android.content.Context;

import java.util.Map;

/** The app-wide tracker (see {@link Tracker}): sends only while active, and logs each hit in debug mode. */
public class GlobalTracker extends Tracker {
    private boolean active;
    private boolean debug;

    GlobalTracker(Context context) {
        super(context);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void send(Map<String, String> hit) {
        if (!active) {
            return;
        }
        if (debug) {
            CrashLogger.logDebug(String.valueOf(hit));
        }
        super.send(hit);
    }
}
