package tw.com.norvato.lib.token.utils.logging;

import android.util.Log;

/** The wallet's event log: a message, formatted with its arguments when there are any. */
public final class EventLog {
    private static final String TAG = "EventLog";

    private EventLog() {
    }

    public static void record(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }
}
