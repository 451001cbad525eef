/*
 * Reads the platform SDK level from its string form, logging a warning and returning 0 when it is
 * not numeric.
 */
package app.core;

import android.os.Build;

public final class BuildVersion {
    public static int getSdkVersion() {
        int i;
        try {
            i = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            LogUtils.warn("Invalid version number", Build.VERSION.SDK);
            i = 0;
        }
        return i;
    }
}
