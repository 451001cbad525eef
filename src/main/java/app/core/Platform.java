package app.core;

import android.util.Log;

/** The key store's platform services; Logger writes its debug log. */
public final class Platform {
    private Platform() {
    }

    public static final class Logger {
        private Logger() {
        }

        public static void debug(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
