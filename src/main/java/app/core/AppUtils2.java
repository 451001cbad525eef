package app.core;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/** App-wide helpers. */
public final class AppUtils2 {
    private AppUtils2() {
    }

    /** Whether the app's process is in the foreground. */
    public static boolean isAppProcessRunning() {
        return AppUtils.isAppForeground();
    }

    /** Whether the user turned the screen lock on. */
    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean(ScreenLockHelper.prefKeyEnabled, false);
    }

    public static void exitApp() {
        AppUtils.exitApp();
    }
}
