package app.core;

import android.app.Application;
import android.content.Context;

/**
 * Tells whether the app runs in one of its helper processes rather than its main one: there the
 * application skips its start-up work.
 */
public final class ProxyActivity {
    private ProxyActivity() {
    }

    public static boolean isEnabled(Context context) {
        String processName = Application.getProcessName();
        return processName != null && !processName.equals(context.getPackageName());
    }
}
