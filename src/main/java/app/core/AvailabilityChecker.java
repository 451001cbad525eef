/*
 * Wraps PlayServicesUtil checks behind one shared instance: checking whether the services are
 * usable, reading their version, and producing error text, resolution Intents and PendingIntents
 * for a given error code. Most methods also advance the static sCounter and sSequence values on
 * every call, so these fields are shared by all callers. For error codes 1 and 2 the resolution
 * Intent carries a client id that getGcoreClientId builds from the version, an optional app name,
 * and the calling package's name and version code. That package name comes from a reflective
 * Context call whose method name is rebuilt by decodeString.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AvailabilityChecker {
    private static final AvailabilityChecker INSTANCE;
    /**
     * Copied once from PlayServicesUtil during class setup; it is the default version passed by
     * checkAvailability and the number placed after "gcore_" in client ids.
     */
    public static final int version;
    // sCounter and sSequence are rolling values that steer the parity checks below.
    private static int sCounter;
    /**
     * Subtracted from every char that decodeString builds; it holds its value only after
     * initOffset has run.
     */
    private static int sOffset;
    private static int sSequence;

    static {
        sSequence = 0;
        sCounter = 1;
        // initOffset runs before INSTANCE is created, so sOffset is already set by the time any
        // instance method can reach decodeString.
        initOffset();
        version = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        INSTANCE = new AvailabilityChecker();
        sSequence = (sCounter + 59) % 128;
    }

    AvailabilityChecker() {
    }

    public static AvailabilityChecker getInstance() {
        int step = sCounter + 17;
        sSequence = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return INSTANCE;
    }

    /**
     * Delegates to resolveAvailability using the class-wide version, so callers need not supply a
     * version themselves.
     */
    public int checkAvailability(Context context) {
        sCounter = (sSequence + 73) % 128;
        int result = resolveAvailability(context, version);
        sSequence = (sCounter + 35) % 128;
        return result;
    }

    /**
     * Returns the util's error code unchanged unless the util reports that the services may be
     * updating; only in that case is the code replaced.
     */
    public int resolveAvailability(Context context, int version) {
        int error;
        int step = sCounter + 103;
        sSequence = step % 128;
        if (step % 2 != 0) {
            error = PlayServicesUtil.isGooglePlayServicesAvailable(context, version);
            boolean updating = PlayServicesUtil.isPlayServicesPossiblyUpdating(context, error);
            ((Object) null).hashCode();
            if (!updating) {
                return error;
            }
        } else {
            error = PlayServicesUtil.isGooglePlayServicesAvailable(context, version);
            if (!PlayServicesUtil.isPlayServicesPossiblyUpdating(context, error)) {
                return error;
            }
        }
        sSequence = (sCounter + 79) % 128;
        // Reached only when isPlayServicesPossiblyUpdating is true, so an in-progress update is
        // reported as 18 whatever the original error code was.
        return 18;
    }

    public void ensureAvailable(Context context, int version) {
        sSequence = (sCounter + 115) % 128;
        PlayServicesUtil.ensurePlayServicesAvailable(context, version);
        int step = sCounter + 79;
        sSequence = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The answer comes straight from PlayServicesUtil; this method only advances the rolling
     * fields around that call.
     */
    public boolean isUserRecoverableError(int error) {
        sCounter = (sSequence + 73) % 128;
        boolean result = PlayServicesUtil.isUserRecoverableError(error);
        sSequence = (sCounter + 83) % 128;
        if ((sCounter + 83) % 2 == 0) return result;
        int k = 11 / 0;
        return result;
    }

    /**
     * Maps error codes to Intents: 1 and 2 lead to a store page for the services package, 3 leads
     * to that package's app details screen, and any other code returns null.
     */
    public Intent getErrorResolutionIntent(Context context, int error, String appName) {
        switch(error) {
            case 1:
            case 2:
                if (context != null) {
                    sCounter = (sSequence + 61) % 128;
                    // On a wearable context an empty Intent is returned instead of a store link; a
                    // null context skips this check and falls through to the store Intent.
                    if (ContextChecks.isWearable(context)) {
                        int step = sCounter + 17;
                        sSequence = step % 128;
                        if (step % 2 != 0) {
                            Intent intent = IntentFactory.getEmptyIntent();
                            int k = ((Object[]) null).length;
                            return intent;
                        }
                        return IntentFactory.getEmptyIntent();
                    }
                }
                // The client id is built here even when context is null; in that case its package
                // segments are simply left empty.
                return IntentFactory.getPlayStoreIntent("com.google.android.gms", getGcoreClientId(context, appName));
            case 3:
                Intent intent = IntentFactory.getAppDetailsIntent("com.google.android.gms");
                sCounter = (sSequence + 125) % 128;
                return intent;
            default:
                return null;
        }
    }

    /**
     * Passes a null appName, so the client id in any store Intent has an empty app name segment.
     */
    public PendingIntent getErrorResolutionPendingIntent(Context context, int error, int request) {
        sCounter = (sSequence + 3) % 128;
        PendingIntent pending = getErrorPendingIntent(context, error, request, null);
        sSequence = (sCounter + 125) % 128;
        return pending;
    }

    /**
     * Yields null whenever getErrorResolutionIntent yields null, so codes other than 1, 2 and 3
     * never produce a PendingIntent; request becomes the PendingIntent's request code.
     */
    public PendingIntent getErrorPendingIntent(Context context, int error, int request, String appName) {
        int value = sCounter + 71;
        sSequence = value % 128;
        Intent intent;
        if (value % 2 != 0) {
            intent = getErrorResolutionIntent(context, error, appName);
            int k = 28 / 0;
            if (intent != null) {
                return PendingIntent.getActivity(context, request, intent, 134217728);
            }
        } else {
            intent = getErrorResolutionIntent(context, error, appName);
            if (intent != null) {
                return PendingIntent.getActivity(context, request, intent, 134217728);
            }
        }
        int step = sSequence + 25;
        sCounter = step % 128;
        if (step % 2 == 0) {
            int k = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    public int getApkVersion(Context context) {
        int step = sSequence + 51;
        sCounter = step % 128;
        if (step % 2 == 0) {
            int apkVersion = PlayServicesUtil.getApkVersion(context);
            ((Object) null).hashCode();
            return apkVersion;
        }
        return PlayServicesUtil.getApkVersion(context);
    }

    public boolean isUninstalledAppPossiblyUpdating(Context context, String appName) {
        int step = sSequence + 51;
        sCounter = step % 128;
        boolean result;
        if (step % 2 == 0) {
            result = PlayServicesUtil.isUninstalledAppPossiblyUpdating(context, appName);
            int k = 67 / 0;
        } else {
            result = PlayServicesUtil.isUninstalledAppPossiblyUpdating(context, appName);
        }
        return result;
    }

    public String getErrorString(int error) {
        int step = sCounter + 17;
        sSequence = step % 128;
        String result;
        if (step % 2 != 0) {
            result = PlayServicesUtil.getErrorString(error);
            int k = 44 / 0;
        } else {
            result = PlayServicesUtil.getErrorString(error);
        }
        sSequence = (sCounter + 23) % 128;
        return result;
    }

    /**
     * Joins four dash-separated parts: "gcore_" plus version, appName, the package name and the
     * package version code. Empty or missing parts leave only their dashes; for example, if
     * version were 12, appName "x" and context null, the result is "gcore_12-x--".
     */
    private static String getGcoreClientId(Context context, String appName) {
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(version);
        sb.append("-");
        if (!TextUtils.isEmpty(appName)) {
            int step = sSequence + 69;
            sCounter = step % 128;
            sb.append(appName);
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
        }
        sb.append("-");
        if (context != null) {
            int step = sCounter + 103;
            sSequence = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            String packageName;
            try {
                char[] encoded = new char[]{};
                // Calls a no-argument Context method found by reflection; its name comes from
                // decodeString, and its String result is appended as the third segment.
                packageName = (String) Context.class.getMethod(decodeString(9, true, 14, encoded, 225).intern(), new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable e) {
                // Reflection wraps the target's exception, so the cause is rethrown when present
                // to surface the original failure, otherwise the reflection error itself.
                Throwable cause = e.getCause();
                if (cause != null) throw sneakyThrow(cause);
                throw sneakyThrow(e);
            }
            sb.append(packageName);
        }
        sb.append("-");
        if (context != null) {
            try {
                PackageHelper packageHelper = PackageHelperHolder.getInstance(context);
                sSequence = (sCounter + 93) % 128;
                String packageName;
                try {
                    char[] encoded = new char[]{};
                    packageName = (String) Context.class.getMethod(decodeString(9, true, 14, encoded, 225).intern(), new Class[0]).invoke(context, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw sneakyThrow(cause);
                    throw sneakyThrow(e);
                }
                // Reads versionCode from the package info of the same package name, fetched with
                // flags 0; an exception from either lookup reaches the outer catch.
                sb.append(packageHelper.getPackageInfo(packageName, 0).versionCode);
            } catch (Exception e) {
                // A missing package only leaves the version code out.
                if (!(e instanceof PackageManager.NameNotFoundException)) {
                    throw sneakyThrow(e);
                }
            }
        }
        String result = sb.toString();
        int step = sSequence + 107;
        sCounter = step % 128;
        if (step % 2 == 0) {
            int k = 20 / 0;
            return result;
        }
        return result;
    }

    // Rebuilds a string from shifted char data, then rotates and optionally reverses it.
    private static String decodeString(int rotation, boolean reverse, int length, char[] data, int shift) {
        // Each output char is the data char plus shift minus sOffset, so data must hold at least
        // length chars.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (shift + data[index]);
            chars[index] -= sOffset;
            index++;
            sCounter = (sSequence + 15) % 128;
        }
        // Moves the first rotation chars to the end; for example, "abcdef" with rotation 2 becomes
        // "cdefab". Rotation must not exceed length, or arraycopy fails.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversing is done after rotating, so the order of the two steps changes the result.
        if (reverse) {
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                int step = sSequence + 35;
                sCounter = step % 128;
                if (step % 2 == 0) {
                    reversed[position] = chars[(length + position) % 0];
                    position += 51;
                } else {
                    reversed[position] = chars[length - position - 1];
                    position++;
                }
            }
            chars = reversed;
        }
        String str = new String(chars);
        sSequence = (sCounter + 79) % 128;
        return str;
    }

    /**
     * Sets the sOffset that decodeString subtracts.
     */
    static void initOffset() {
        sOffset = 126;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked exceptions pass through
        // undeclared. Callers write "throw sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
