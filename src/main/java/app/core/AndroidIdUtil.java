/*
 * Reads the device's Android ID from secure settings, returning an empty string whenever the
 * setting comes back null.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

/** The device's Android ID. */
final class AndroidIdUtil {
    private AndroidIdUtil() {
    }

    static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
