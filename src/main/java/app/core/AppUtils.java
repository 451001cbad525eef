/*
 * Static helpers: test mode is always reported as off, and any application gets the one shared
 * DefaultComponent instance.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public final class AppUtils {
    public static boolean isTestMode(Context context) {return false;}
    public static DefaultComponent getComponent(Application application) {
        return DefaultComponent.instance;
    }
}
