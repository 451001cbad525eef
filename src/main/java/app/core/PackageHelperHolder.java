/*
 * Hands out one shared PackageHelper, created on the first getInstance call and returned on every
 * later call whatever Context is passed.
 */
package app.core;

import android.content.Context;

public class PackageHelperHolder {
    private static PackageHelperHolder instance = new PackageHelperHolder();
    private PackageHelper helper = null;

    /**
     * synchronized so that concurrent first calls create only one helper; the application context
     * is used whenever it is non-null.
     */
    private final synchronized PackageHelper obtainHelper(Context context) {
        Context appContext = context;
        if (helper == null) {
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            }
            helper = new PackageHelper(appContext);
        }
        return helper;
    }

    public static PackageHelper getInstance(Context context) {
        return instance.obtainHelper(context);
    }
}
