package tw.com.norvato.lib.token.utils.apkintegrity;

import android.content.Context;
import android.content.pm.PackageManager;

import tw.com.norvato.lib.token.utils.device.ContextHolder;

/**
 * Checks what the app itself was granted.
 */
public final class PackageVerifier {

    private PackageVerifier() {
    }

    /** Whether the app holds permission; false before the library has its context. */
    public static boolean hasPermission(String permission) {
        Context context = (Context) ContextHolder.getContext();
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
