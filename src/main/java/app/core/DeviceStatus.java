/*
 * Holds device locale facts and whether Google Play services is installed. refreshLocale captures
 * the UTC offset in minutes and a lowercase language-region tag, which the getters return after
 * checkInitialized. isGmsAvailable gets a PackageManager by reflectively calling a Context method
 * whose name decode rebuilds, asks it for the Play services package, and caches the answer. The
 * lifecycle and accessor overrides only delegate to Component.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Keep current devices status.
 */
public final class DeviceStatus extends Component {

    // Encoded tables used by decode() to rebuild a method name at runtime.
    private static short[] encodedShorts;
    private static int indexBase = 343314189;
    private static byte[] encodedBytes = {52, 37, 45, 26, 52, 59, 15, 37, 45, 29, 47, 41, 56, 3, 54, 37, 0};
    private static int lengthBase = 112;
    private static int charBase = 375932273;

    /**
     * Includes daylight saving: a +1h zone with DST active gives 120.
     */
    private long utcOffsetMinutes;
    /**
     * A Boolean so that null means not yet checked; once set, isGmsAvailable returns it without
     * checking again.
     */
    private Boolean gmsInstalled;
    private String localeTag;

    DeviceStatus(ComponentHost context) {
        super(context);
    }

    @Override
    protected final boolean refreshLocale() {
        final Calendar calendar = Calendar.getInstance();
        // Both offsets are milliseconds and convert truncates toward zero, e.g. -19,800,000 ms
        // (UTC-5:30) becomes -330.
        utcOffsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);

        final Locale locale = Locale.getDefault();
        final String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        final String region = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // An empty country gives a tag ending in a hyphen, such as "en-".
        localeTag = language + '-' + region;
        return false;
    }

    /**
     * Gets the device's UTC offset in minutes, as of the last refresh.
     * @return the UTC offset
     */
    public final long getUtcOffsetMinutes() {
        checkInitialized();
        return utcOffsetMinutes;
    }

    /**
     * Gets the language tag of the devices locale
     * @return language tag
     */
    public final String getLocaleTag() {
        checkInitialized();
        final String localeTag = this.localeTag;
        return localeTag;
    }

    /**
     * Check if GMS installed.
     * @param context context used to look up the package manager
     * @return whether the Google Play services package is installed; the result is cached
     */
    public final boolean isGmsAvailable(Context context) {
        if (gmsInstalled == null) {
            getRegistry();
            // Set before the lookup, so even if rethrow propagates an error, later calls see false
            // and do not retry.
            gmsInstalled = false;
            PackageManager packageManager = null;
            boolean packageManagerObtained;
            try {
                Method method = Context.class.getMethod(
                        decode((byte) 0, -375932170, (short) -39, -343314189, -95).intern());
                packageManager = (PackageManager) method.invoke(context);
                packageManagerObtained = packageManager != null;
            } catch (Throwable e) {
                // Reflective invoke wraps failures in InvocationTargetException, so the cause is
                // unwrapped: a NameNotFoundException means no package manager, anything else is
                // rethrown unwrapped.
                Throwable cause = e.getCause();
                Throwable thrown = cause != null ? cause : e;
                if (!(thrown instanceof PackageManager.NameNotFoundException)) {
                    throw rethrow(thrown);
                }
                packageManagerObtained = false;
            }
            if (packageManagerObtained) {
                try {
                    // 128 is the GET_META_DATA flag; only the absence of an exception matters
                    // here, the returned info is ignored.
                    packageManager.getPackageInfo("com.google.android.gms", 128);
                    gmsInstalled = true;
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    gmsInstalled = false;
                }
            }
        }
        return gmsInstalled;
    }

    @Override
    public final void onReset() {
        super.onReset();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
    @Override
    public final void onRelease() {
        super.onRelease();
    }

    @Override
    public final DeviceStatus getSelf() {
        DeviceStatus self = super.getSelf();
        return self;
    }

    @Override
    public final Settings getSettings() {
        return super.getSettings();
    }

    @Override
    public final Context getAppContext() {
        return super.getAppContext();
    }

    @Override
    public final Clock getClock() {
        return super.getClock();
    }

    @Override
    public final Schedule getSchedule() {
        Schedule schedule = super.getSchedule();
        return schedule;
    }

    @Override
    public final Timer getTimer() {
        Timer timer = super.getTimer();
        return timer;
    }

    @Override
    public final Holder getHolder() {
        Holder holder = super.getHolder();
        return holder;
    }

    @Override
    public final Requestor getRequestor() {
        Requestor requestor = super.getRequestor();
        return requestor;
    }

    @Override
    public final Broker getBroker() {
        Broker broker = super.getBroker();
        return broker;
    }

    @Override
    public final Registry getRegistry() {
        Registry registry = super.getRegistry();
        return registry;
    }

    /**
     * Rebuilds a string from the encoded tables.
     */
    private static String decode(byte xorKey, int firstChar, short byteOffset, int indexOffset, int lengthOffset) {
        // Length is lengthBase plus lengthOffset, unless that sum is -1, in which case the length
        // is read from the table entry at indexBase plus indexOffset; a non-positive length gives
        // an empty string.
        StringBuilder builder = new StringBuilder();
        int length = lengthBase + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[indexBase + indexOffset] + lengthBase);
            } else {
                length = (short) (encodedShorts[indexBase + indexOffset] + lengthBase);
            }
        }
        if (length > 0) {
            // The index starts at the last of length-1 entries and walks backward; when the length
            // came from the table, the extra 1 skips over that length entry, e.g. length 3 reads
            // the two entries just after it.
            int index = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            // Each later char is the previous char plus the table entry offset by byteOffset and
            // XORed with xorKey, so every char depends on the one before it.
            char c = (char) (charBase + firstChar);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                if (encodedBytes != null) {
                    // The byte cast wraps the sum into -128..127 before the XOR, and the char cast
                    // keeps the result in 16 bits.
                    c = (char) (((byte) (encodedBytes[index--] + byteOffset) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (encodedShorts[index--] + byteOffset) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked exceptions escape without being declared; the
        // RuntimeException return type only lets callers write throw rethrow(...), since it never
        // returns normally.
        throw (T) thrown;
    }
}
