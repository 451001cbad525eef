/*
 * Client connection to the SafetyNet service: it supplies the fixed values its BaseServiceClient
 * overrides return, wraps the bound binder as a SafetyNetService, and reads manifest meta-data for
 * AttestOperation. getMetaDataValue calls Context methods through reflection, using names that
 * decode rebuilds at run time from a shared char table. Static counters shared by all instances
 * are advanced in many methods and choose some branches, so those branches depend on earlier calls
 * across instances.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 *
 * Google's SafetyNet Api Client
 *
 */
public final class SafetyNetConnection extends BaseServiceClient {

    // Branch counters, updated along the control flow below.
    private static int sequence = 0;
    private static int parity = 1;

    /**
     * Source table for decode: each call copies params[1] chars starting at params[0], so offset
     * plus length must stay within the 31 entries.
     */
    private static char[] encodedChars = {'9', 'k', 'f', 'd', 'g', 'g', 'W', 'Y', 'f', 'd', 'f', 'g', 'b', 'X', 'b', 'l', 'f', '\u0094',
        '\u00AB', '\u00AD', '\u00A7', '\u00B1', '\u00A9', '\u00A7', '\u0096', '\u00BA', '\u00AB', '\u00AD',
        '\u00AB', '\u00B3', '\u00A7'};

    /**
     * Used in getMetaDataValue to reach the package manager and this package's name.
     */
    private final Context context;

    /**
     * Rebuilds a string in a fixed order: copy the slice, undo the bit chain when bits is given,
     * rotate left by params[3], reverse when asked, then subtract params[2] from every char. bits
     * needs at least params[1] entries and params[3] must not exceed params[1], or indexing or
     * arraycopy throws.
     */
    private static String decode(boolean reverse, byte[] bits, int[] params) {
        int offset = params[0];
        int length = params[1];
        int counter = params[2];
        int uses = params[3];

        char[] value = new char[length];
        System.arraycopy(encodedChars, offset, value, 0, length);

        if(bits != null) {
            int result = sequence + 31;
            parity = result % 128;

            char[] decoded = new char[length];
            char first = '\0';

            // Each output char is twice its input plus its bit, minus the previous output; inputs
            // 10 and 20 with bits 1 and 0 give 21, then 40 - 21 = 19.
            for(int i = 0; i < length; i++) {
                if(bits[i] == 1) {
                    decoded[i] = (char) ((value[i] << 1) + 1 - first);
                } else {
                    decoded[i] = (char) ((value[i] << 1) - first);
                }

                first = decoded[i];
            }

            value = decoded;

            result = sequence + 29;
            parity = result % 128;
        }

        // Left rotation by uses: with length 5 and uses 2, abcde becomes cdeab.
        if(uses > 0) {
            char[] rotated = new char[length];

            System.arraycopy(value, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, value, length - uses, uses);
            System.arraycopy(rotated, uses, value, 0, length - uses);
        }

        if(reverse) {
            char[] dupe = new char[length];

            for(int pos = 0; pos < length; pos++) {
                dupe[pos] = value[(length - pos) - 1];
            }

            value = dupe;
        }

        // A zero or negative params[2] leaves the chars unshifted.
        if(counter > 0) {
            parity = (sequence + 119) % 128;
            sequence = (parity + 113) % 128;

            for(int i = 0; i < length; i++) {
                value[i] -= params[2];
            }
        }

        return new String(value);
    }

    public SafetyNetConnection(Context context, Looper looper, ClientConfig clientSettings, ApiClient.ConnectionListener
        connectionCallbacks, ApiClient.FailureListener connectionFailedListener) {
        super(context, looper, 0x2d, clientSettings, connectionCallbacks, connectionFailedListener);

        this.context = context;
    }

    @Override
    public final String getStartServiceAction() {
        sequence = (parity + 91) % 128;
        sequence = (parity + 109) % 128;

        return "com.google.android.gms.safetynet.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        int remainder = sequence + 119;
        parity = remainder % 128;

        remainder = sequence + 13;
        parity = remainder % 128;

        if((remainder % 2) == 0) {
            // dereferences null on purpose, throwing a NullPointerException
            ((SafetyNetConnection) null).superHashCode();
        }
        return "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface.
        if(binder == null) {
            int remainder = parity + 111;
            sequence = remainder % 128;

            if((remainder % 2) != 0) {
                Object[] empty = null;
                int hasSomething = empty.length;
            }
            return null;
        }

        String fromLocal = "com.google.android.gms.safetynet.internal.ISafetyNetService";
        // queryLocalInterface returns an in-process implementation registered under this
        // descriptor; any other result, including null for a remote binder, is wrapped in a proxy
        // that sends calls over Binder.
        IInterface local = binder.queryLocalInterface(fromLocal);

        if(!(local instanceof SafetyNetService)) {
            return new SafetyNetServiceProxy(binder);
        }

        int remainder = sequence + 9;
        parity = remainder % 128;

        SafetyNetService service = (SafetyNetService) local;

        if((remainder % 2) == 0) {
            // dereferences null on purpose, throwing a NullPointerException
            ((SafetyNetConnection) null).superHashCode();
        }

        return service;
    }

    /**
     * Returns the string stored under key in this package's manifest meta-data, or null when the
     * package manager is null, the package is not found, the info or the meta-data bundle is null,
     * or the key is absent.
     */
    protected final String getMetaDataValue(String key) {
        int remainder = sequence + 93;
        parity = remainder % 128;

        try {
            Context context = this.context;
            PackageManager packageManager;

            try {
                byte[] bits = {0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0};
                // Calls a no-argument Context method found by its decoded name; the catch unwraps
                // InvocationTargetException so that the called method's own exception propagates.
                Method nameFetchingMethod = Context.class.getMethod(decode(true, bits, new int[]{0, 17, 0, 0}).intern());
                packageManager = (PackageManager) nameFetchingMethod.invoke(context);
            } catch(Throwable e) {
                Throwable cause = e.getCause();
                if(cause != null)
                    throw cause;
                else
                    throw e;
            }

            if(packageManager == null) {
                return null;
            }

            Context classContext = this.context;

            remainder = parity + 31;
            sequence = remainder % 128;

            String packageName;
            ApplicationInfo applicationInfo;

            // The shared counters pick the branch, so calls can differ in which decode variant
            // names the method and which flags go to getApplicationInfo; 128 is
            // PackageManager.GET_META_DATA, which fills metaData.
            if((remainder % 2) != 0) {
                try {
                    Method nameFetchingMethod = Context.class.getMethod(decode(false, null, new int[]{17, 14, 70, 11}).intern());
                    packageName = (String) nameFetchingMethod.invoke(classContext);
                } catch(Throwable e) {
                    Throwable cause = e.getCause();
                    if(cause != null)
                        throw cause;
                    else
                        throw e;
                }

                applicationInfo = packageManager.getApplicationInfo(packageName, 25506);
            } else {
                try {
                    Method nameFetchingMethod = Context.class.getMethod(decode(true, null, new int[]{17, 14, 70, 11}).intern());
                    packageName = (String) nameFetchingMethod.invoke(classContext);
                } catch(Throwable e) {
                    Throwable cause = e.getCause();
                    if(cause != null)
                        throw cause;
                    else
                        throw e;
                }

                applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            }

            if(applicationInfo == null) {
                remainder = sequence + 15;
                parity = remainder % 128;
                return null;
            }

            Bundle args = applicationInfo.metaData;

            if(args != null) {
                // A non-String value makes the cast throw ClassCastException, which the outer
                // catch passes on.
                return (String) args.get(key);
            }

            remainder = sequence + 93;
            parity = remainder % 128;
            remainder = sequence + 53;
            parity = remainder % 128;
            return null;
        } catch(PackageManager.NameNotFoundException e) {
            // A missing package, reported by getApplicationInfo or by the reflective call, gives
            // null instead of an exception.
            return null;
        } catch(Throwable thrown) {
            // Every other failure is rethrown unchanged, whether checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getMinApkVersion() {
        int remainder = sequence + 93;
        parity = remainder % 128;

        if((remainder % 2) == 0) {
            Object[] empty = null;
            int hasSomething = empty.length;
        }
        int version = 12200000;
        return version;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
