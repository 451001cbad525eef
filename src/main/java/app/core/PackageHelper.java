/*
 * Wraps Context and PackageManager lookups: package and application info, the packages owned by a
 * uid, permission checks, app labels, and whether the caller is an instant app. Each method that
 * needs a PackageManager gets it by invoking a no-argument Context method through reflection, with
 * the method name rebuilt by decodeString, and casts the result. Reflection failures are unwrapped
 * to their cause, and every exception, checked or not, leaves through rethrow unchanged, so
 * callers can receive PackageManager.NameNotFoundException although no method declares it. The
 * static counters and cipherKey are shared by all instances and by decodeString.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import java.lang.reflect.Method;

public class PackageHelper {
    /**
     * This is the Context every lookup runs against; PackageHelperHolder passes the application
     * context when one exists.
     */
    private final Context context;
    // Counters stepped on each call; their parity selects between the branches below.
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * decodeString subtracts this from every rebuilt char, so changing it changes every name
     * decodeString yields and therefore every reflective lookup.
     */
    private static int cipherKey = 77;

    public PackageHelper(Context ctx) {
        this.context = ctx;
    }

    /**
     * Returns the ApplicationInfo for packageName with the given PackageManager flags; the counter
     * parity picks which decodeString arguments name the reflected method.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flags) {
        try {
            tickA = (tickB + 123) % 128;
            if (tickA % 2 != 0) {
            }
            Context ctx = this.context;
            tickA = (tickB + 71) % 128;
            PackageManager packageManager;
            try {
                if (tickA % 2 != 0) {
                    // The reflected method's result is cast to PackageManager; a result of any
                    // other type fails here with ClassCastException.
                    Method m = Context.class.getMethod(decodeString(67, false, 28, new char[]{}, 8195).intern(), new Class[0]);
                    packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
                } else {
                    Method m = Context.class.getMethod(decodeString(8, true, 17, new char[]{}, 177).intern(), new Class[0]);
                    packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
                }
            } catch (Throwable e) {
                // Method.invoke wraps an exception from the target method in an
                // InvocationTargetException, so its cause is thrown instead. A lookup failure such
                // as NoSuchMethodException has no cause and is thrown as it is.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            ApplicationInfo aif = packageManager.getApplicationInfo(packageName, flags);
            tickA = (tickB + 65) % 128;
            return aif;
        } catch (Throwable thrown) {
            // rethrow throws thrown itself; the throw keyword here only tells the compiler that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same lookup path as getApplicationInfo and returns the PackageInfo for
     * packageName with the caller's flags.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            tickA = (tickB + 19) % 128;
            if (tickA % 2 != 0) {
            }
            Context ctx = this.context;
            tickA = (tickB + 109) % 128;
            PackageManager packageManager;
            try {
                if (tickA % 2 == 0) {
                    Method m = Context.class.getMethod(decodeString(8, true, 17, new char[]{}, 177).intern(), new Class[0]);
                    packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
                } else {
                    Method m = Context.class.getMethod(decodeString(76, false, 104, new char[]{}, 26803).intern(), new Class[0]);
                    packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            return packageManager.getPackageInfo(packageName, flags);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * reserved is ignored as well, so the result depends only on packageName.
     */
    public final PackageInfo getSignaturesInfo(String packageName, int flags, int reserved) {
        try {
            Context ctx = this.context;
            tickB = (tickA + 85) % 128;
            if (tickB % 2 == 0) {
            }

            tickB = (tickA + 3) % 128;
            if (tickB % 2 == 0) {
            }

            PackageManager packageManager;
            try {
                Method m = Context.class.getMethod(decodeString(8, true, 17, new char[0], 177).intern(), new Class[0]);
                packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            // 64 is PackageManager.GET_SIGNATURES; the flags argument is not used.
            return packageManager.getPackageInfo(packageName, 64);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns whatever PackageManager.getPackagesForUid gives, which is null when the uid owns no
     * packages.
     */
    public final String[] getPackageNamesForUid(int uid) {
        try {
            Context ctx = this.context;
            tickB = (tickA + 27) % 128;
            if (tickB % 2 == 0) {
            }

            tickA = (tickB + 85) % 128;
            if (tickA % 2 != 0) {
            }

            PackageManager packageManager;
            try {
                Method m = Context.class.getMethod(decodeString(8, true, 17, new char[]{}, 177).intern(), new Class[0]);
                packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            String[] packagesForUid = packageManager.getPackagesForUid(uid);

            tickA = (tickB + 1) % 128;
            if (tickA % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return packagesForUid;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tells whether packageName belongs to uid. From KitKat on, AppOpsManager.checkPackage
     * decides: it throws SecurityException on a mismatch, which maps to false. On earlier versions
     * the uid's package list is scanned instead.
     */
    @TargetApi(value = 19)
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        try {
            tickB = (tickA + 63) % 128;
            if (tickB % 2 == 0) {
            }

            if (ApiLevel.isAtLeastKitKat()) {
                try {
                    ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, packageName);
                    return true;
                } catch (SecurityException ignored) {
                    return false;
                }
            }

            Context ctx = this.context;
            tickB = (tickA + 17) % 128;
            if (tickB % 2 == 0) {
            }
            PackageManager packageManager;
            try {
                Method m = Context.class.getMethod(decodeString(8, true, 17,
                        new char[]{}, 177).intern(), new Class[0]);
                packageManager = (PackageManager) m.invoke(ctx,
                        new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            String[] packagesForUid = packageManager.getPackagesForUid(uid);
            // A null packageName or a uid without packages gives false. Otherwise the scan stops
            // at the first equal name; for example, with uid packages {a, b} and name b, it
            // returns true on the second step.
            if (packageName != null && packagesForUid != null) {
                int index = 0;
                while (index < packagesForUid.length) {
                    if (packageName.equals(packagesForUid[index])) {
                        return true;
                    }
                    index++;
                    tickB = (tickA + 15) % 128;
                }
            }

            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * checkCallingOrSelfPermission grants the permission when either the process making an
     * incoming IPC call or this process holds it, so inside a binder call the result is not about
     * this app alone. Returns PERMISSION_GRANTED or PERMISSION_DENIED, and no exception handling
     * wraps the call.
     */
    public int checkSelfPermission(String permission) {
        tickA = (tickB + 57) % 128;
        int result = context.checkCallingOrSelfPermission(permission);
        if (tickA % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        tickA = (tickB + 41) % 128;
        if (tickA % 2 != 0) {
        }

        return result;
    }

    /**
     * Asks PackageManager.checkPermission whether packageName holds permission, giving
     * PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int checkPermissionGranted(final String permission, final String packageName) {
        try {
            tickB = (tickA + 87) % 128;
            Context ctx = this.context;
            if (tickB % 2 == 0) {
                ((PackageHelper) null).hashCode();
            }
            PackageManager packageManager;
            try {
                Method m = Context.class.getMethod(decodeString(8, true, 17,
                        new char[]{}, 177).intern(), new Class[0]);
                packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            int result = packageManager.checkPermission(permission, packageName);
            tickA = (tickB + 19) % 128;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes two PackageManager lookups, one for the label and one for the ApplicationInfo with
     * flags 0. An unknown package makes getApplicationInfo throw NameNotFoundException, which
     * rethrow passes on.
     */
    public CharSequence getAppLabel(final String packageName) {
        try {
            CharSequence charSequence;

            Context ctx = this.context;
            tickB = (tickA + 49) % 128;
            PackageManager labelManager;
            try {
                if (tickB % 2 != 0) {
                    Method m = Context.class.getMethod(decodeString(8, true, 17, new char[0], 177).intern(), new Class[0]);
                    labelManager = (PackageManager) m.invoke(ctx, new Object[0]);
                } else {
                    Method m = Context.class.getMethod(decodeString(52, false, 55, new char[0], 7721).intern(), new Class[0]);
                    labelManager = (PackageManager) m.invoke(ctx, new Object[0]);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }

            Context infoContext = this.context;
            PackageManager infoManager;
            try {
                Method m = Context.class.getMethod(decodeString(8, true, 17, new char[0], 177).intern(), new Class[0]);
                infoManager = (PackageManager) m.invoke(infoContext, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            // getApplicationLabel falls back to the package name when the app declares no label.
            charSequence = labelManager.getApplicationLabel(infoManager.getApplicationInfo(packageName, 0));

            tickA = (tickB + 33) % 128;
            if (tickA % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return charSequence;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isCallingInstantApp() {
        try {
            // A call from this process, or a call outside any binder transaction where the calling
            // uid is this process's own, is answered by InstantAppChecks for this context.
            if (Binder.getCallingUid() == Process.myUid()) {
                tickA = (tickB + 3) % 128;
                if (tickA % 2 != 0) {
                }
                return InstantAppChecks.isInstantApp(context);
            }

            // For another caller, the check needs PackageManager.isInstantApp(String), which
            // exists from Android O; before O this method returns false for such callers.
            if (ApiLevel.isAtLeastO()) {
                tickB = (tickA + 41) % 128;
                Context ctx = this.context;
                if (tickB % 2 == 0) {
                    int quotient = 82 / 0;
                }

                final PackageManager packageManager;
                try {
                    Method m = Context.class.getMethod(decodeString(8, true, 17, new char[0], 177).intern(),
                            new Class[0]);
                    packageManager = (PackageManager) m.invoke(ctx, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }

                // getNameForUid maps the calling uid to a package or shared-user name; null means
                // the uid is unknown and leads to false.
                String nameForUid = packageManager.getNameForUid(Binder.getCallingUid());

                if (nameForUid != null) {
                    Context lookupContext = this.context;
                    tickB = (tickA + 37) % 128;
                    if (tickB % 2 == 0) {
                    }

                    PackageManager lookupManager;
                    try {
                        Method m = Context.class.getMethod(decodeString(8, true, 17, new char[0], 177).intern(),
                                new Class[0]);
                        lookupManager = (PackageManager) m.invoke(lookupContext, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    return lookupManager.isInstantApp(nameForUid);
                }
            }

            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds a name from offset chars, optionally rotated by shift and reversed.
    private static String decodeString(int shift, boolean reverse, int length, char[] encoded, int start) {
        int count = 2 % 2;
        char[] chars = new char[length];
        int t = 0;
        while (t < length) {
            // Each output char is start plus the encoded char minus cipherKey, cut to 16 bits by
            // the char cast.
            chars[t] = (char) (start + encoded[t]);
            chars[t] = (char) (chars[t] - cipherKey);
            t++;
            count = 2 % 2;
        }
        // Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab. shift must not
        // exceed length, or arraycopy throws.
        if (shift > 0) {
            tickA = (tickB + 81) % 128;
            if (tickA % 2 != 0) {
            }

            // The copy keeps the original chars while chars is overwritten in two pieces.
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - shift, shift);
            System.arraycopy(copy, shift, chars, 0, length - shift);
            tickB = (tickA + 101) % 128;
            if (tickB % 2 == 0) {
            }
            count = 2 % 2;
        }

        // Writes chars into a new array from last to first, so the rotation above happens before
        // the reversal.
        if (reverse) {
            char[] reversed;
            int index;
            tickA = (tickB + 21) % 128;
            if (tickA % 2 != 0) {
                reversed = new char[length];
                index = 1;
            } else {
                reversed = new char[length];
                index = 0;
            }
            while (index < length) {
                reversed[index] = chars[length - index - 1];

                index++;
            }
            chars = reversed;
        }
        return new String(chars);
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. At run time the cast is erased, so any throwable, checked ones included, leaves
        // unchanged.
        throw (T) thrown;
    }
}
