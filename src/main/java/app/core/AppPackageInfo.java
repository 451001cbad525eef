package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * This contains metadata about the app package.
 */
public final class AppPackageInfo {

    private static long stringKey;
    private static char[] stringTable;
    private static PackageManager packageManager;
    private static final String packageName;
    private static long apkSize;


    static {
        initStringTable();
        Context context = (Context) EnvironmentInfo.getContext();
        packageName = (String) callContextMethod(context, decode(14, '\u1bf3', 0).intern());
        packageManager = (PackageManager) callContextMethod((Context) EnvironmentInfo.getContext(),
                decode(17, '\u5d75', 14).intern());
        apkSize = readApkLength(packageName);
    }

    public static boolean hasPermission(@NonNull String permission) {
        return ((Context) EnvironmentInfo.getContext()).checkPermission(
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public static long getApkSize() {
        return apkSize;
    }

    private static long readApkLength(@NonNull String packageName) {
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch(PackageManager.NameNotFoundException ex) {
            return 0;
        }

        File f = new File(info.sourceDir);
        long length = f.length();
        return length;
    }

    /**
     * Invokes a no-argument method of Context by name, rethrowing the
     * underlying cause of any failure.
     */
    private static Object callContextMethod(Context context, String methodName) {
        try {
            return Context.class.getMethod(methodName).invoke(context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes a string from the string table at the given offset.
     */
    private static String decode(int length, char key, int offset) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(decoded);
    }

    static void initStringTable() {
        stringKey = 5746175566367032683L;
        stringTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
