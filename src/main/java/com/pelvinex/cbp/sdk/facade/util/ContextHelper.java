/*
 * Process-wide holder of one Android Context that hands out system-service managers and service
 * PendingIntents. getInstance must run first: it creates the single instance under the class lock
 * and stores the given context once, setting the initialized flag. Until then each static getter
 * returns null instead of touching the context. Service lookups pass a name built by decodeString
 * from the encodedData table to getSystemService and cast the result to the expected manager type.
 * Several static counters advance on each call; in some getters their parity picks which arguments
 * decodeString receives.
 */
package com.pelvinex.cbp.sdk.facade.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class ContextHelper {
    /**
     * Whatever context the first getInstance call passes stays referenced by this static field for
     * as long as the class stays loaded.
     */
    private static Context applicationContext;
    private static int helperStepPrimary = 0;
    private static int helperStepSecondary = 1;
    /**
     * Assigned only after init has run, so no caller can obtain an instance while the context is
     * still unset.
     */
    private static volatile ContextHelper instance = null;
    /**
     * Declared volatile so that a static getter which reads true here also sees the context that
     * init wrote before setting the flag.
     */
    private static volatile boolean initialized = false;

    private ContextHelper() {
    }

    /**
     * Synchronized on the class, so two threads racing on the first call still create and
     * initialize only one helper.
     */
    public static synchronized ContextHelper getInstance(Context context) {
        // Later calls skip creation entirely and ignore their context argument, so the first
        // context wins.
        if (instance == null) {
            ContextHelper helper = new ContextHelper();
            helper.init(context);
            instance = helper;
            int position = helperStepSecondary + 89;
            helperStepPrimary = position % 128;
            if (position % 2 != 0) {
            }
        }
        ContextHelper contextHelper = instance;
        int position2 = helperStepSecondary + 79;
        helperStepPrimary = position2 % 128;
        switch ((position2 % 2 != 0) ? 'T' : ')') {
            case ')':
                return contextHelper;
            default:
                return contextHelper;
        }
    }

    private void init(Context context) {
        int position = helperStepPrimary + 17;
        helperStepSecondary = position % 128;
        switch ((position % 2 == 0) ? '7' : 'E') {
            case 'E':
                break;
        }
        // Both arms perform the same two writes in the same order: the context first, then the
        // flag. The volatile write to initialized publishes applicationContext to every reader
        // that checks the flag.
        if (!initialized) {
            int position2 = helperStepPrimary + 51;
            helperStepSecondary = position2 % 128;
            switch ((position2 % 2 == 0) ? 20 : 'X') {
                case 20:
                    applicationContext = context;
                    initialized = true;
                    return;
                default:
                    applicationContext = context;
                    initialized = true;
                    return;
            }
        }
    }

    /**
     * Returns the stored context once initialized. The counter's parity only chooses between an if
     * and a switch that test the same flag.
     */
    public static Context getApplicationContext() {
        int position = helperStepSecondary + 65;
        helperStepPrimary = position % 128;
        if (position % 2 != 0) {
            if (initialized) {
                return applicationContext;
            }
        } else {
            switch (initialized ? 69 : 78) {
                case 69:
                    return applicationContext;
                default:
                    break;
            }
        }
        int position2 = helperStepSecondary + 41;
        helperStepPrimary = position2 % 128;
        // Both arms return null, reached only when the context has not been stored yet.
        switch ((position2 % 2 != 0) ? '\'' : 'V') {
            case 'V':
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns null before initialization. Otherwise it looks up a service whose name decodeString
     * builds and casts the result to AlarmManager.
     */
    public static AlarmManager getAlarmService() {
        int position = helperStepSecondary + 107;
        helperStepPrimary = position % 128;
        if (position % 2 != 0) {
        }
        switch (initialized ? 'X' : ';') {
            case ';':
                int position2 = helperStepSecondary + 51;
                helperStepPrimary = position2 % 128;
                switch ((position2 % 2 != 0) ? 1 : 0) {
                    case 0:
                        return null;
                    default:
                        return null;
                }
            default:
                int position3 = helperStepSecondary + 45;
                helperStepPrimary = position3 % 128;
                // The parity of position3 selects one of two argument sets for decodeString, each
                // derived from a negated entry of encodedData.
                switch ((position3 % 2 != 0) ? 27 : 94) {
                    case 94: {
                        Context context = applicationContext;
                        int lengthOffset = -encodedData[9];
                        int indexOffset = lengthOffset + 3;
                        return (AlarmManager) context.getSystemService(decodeString(lengthOffset, indexOffset, indexOffset | 0x12).intern());
                    }
                    default: {
                        Context context = applicationContext;
                        int lengthOffset = -encodedData[21];
                        int indexOffset = lengthOffset >> 2;
                        return (AlarmManager) context.getSystemService(decodeString(lengthOffset, indexOffset, indexOffset | 0x13).intern());
                    }
                }
        }
    }

    /**
     * Returns null until initialized. Otherwise it delegates to PendingIntent.getService with the
     * stored context and passes the caller's request code, intent and flags unchanged.
     */
    public static PendingIntent getPendingIntentService(int requestCode, Intent intent, int flags) {
        int position = helperStepPrimary + 15;
        helperStepSecondary = position % 128;
        // Breaking out of this labeled block skips the null return and goes on to build the
        // PendingIntent; reaching the block's end returns null instead.
        initializedCheck:
        {
            switch ((position % 2 == 0) ? '#' : '/') {
                case '/':
                    if (initialized) {
                        break initializedCheck;
                    }
                    break;
                default: {
                    boolean ready = initialized;
                    int state;
                    try {
                        ((ContextHelper) null).superHashCode();
                        state = ready ? 6 : 22;
                    } catch (Throwable th) {
                        throw th;
                    }
                    switch (state) {
                        case 6:
                            break initializedCheck;
                        default:
                            break;
                    }
                    break;
                }
            }
            int position2 = helperStepSecondary + 75;
            helperStepPrimary = position2 % 128;
            if (position2 % 2 != 0) {
            }
            return null;
        }
        // Uses the context stored by init, so the result depends on which context the first
        // getInstance call supplied.
        PendingIntent service = PendingIntent.getService(applicationContext, requestCode, intent, flags);
        int position3 = helperStepPrimary + 119;
        helperStepSecondary = position3 % 128;
        if (position3 % 2 == 0) {
        }
        return service;
    }

    public static TelephonyManager getTelephonyService() {
        int position = helperStepPrimary + 13;
        helperStepSecondary = position % 128;
        if (position % 2 == 0) {
        }
        // A missing context yields null rather than an exception, so callers must null-check the
        // manager.
        switch (initialized ? 1 : 0) {
            case 1:
                int position2 = helperStepPrimary + 125;
                helperStepSecondary = position2 % 128;
                if (position2 % 2 == 0) {
                }
                // Two of the three decodeString arguments are negated encodedData entries and the
                // third is taken as is; the service object is cast to TelephonyManager.
                return (TelephonyManager) applicationContext.getSystemService(decodeString(-encodedData[9], -encodedData[7], encodedData[8]).intern());
            default:
                return null;
        }
    }

    public static WifiManager getWifiManager() {
        int position = helperStepPrimary + 11;
        helperStepSecondary = position % 128;
        if (position % 2 == 0) {
        }
        switch (initialized ? 45 : 82) {
            case 45:
                // Unlike the other lookups, this one calls getApplicationContext() on the stored
                // context first, so the WifiManager comes from the application-level context
                // whatever kind of context was stored.
                return (WifiManager) applicationContext.getApplicationContext()
                        .getSystemService(decodeString(encodedData[20], encodedData[2], encodedData[20]).intern());
            default:
                int position2 = helperStepSecondary + 1;
                helperStepPrimary = position2 % 128;
                switch ((position2 % 2 != 0) ? '5' : '-') {
                    case '5':
                        return null;
                    default:
                        return null;
                }
        }
    }

    public static BluetoothManager getBluetoothService() {
        int position = helperStepSecondary + 73;
        helperStepPrimary = position % 128;
        if (position % 2 != 0) {
            boolean ready = initialized;
            int state;
            try {
                ((ContextHelper) null).superHashCode();
                state = ready ? 78 : 10;
            } catch (Throwable th) {
                throw th;
            }
            switch (state) {
                case 10:
                    return null;
                default:
                    break;
            }
        } else {
            // Returns null when the context has not been stored yet.
            switch (initialized ? 1 : 0) {
                case 0:
                    return null;
                default:
                    break;
            }
        }
        int position2 = helperStepPrimary + 51;
        helperStepSecondary = position2 % 128;
        if (position2 % 2 == 0) {
            Context context = applicationContext;
            byte lengthOffset = encodedData[64];
            byte indexOffset = encodedData[10];
            return (BluetoothManager) context.getSystemService(decodeString(lengthOffset, indexOffset, indexOffset & 0x7e).intern());
        }
        // Offsets come from encodedData entries 21 and 20, and the third argument ORs the index
        // offset with 0x15 before decodeString builds the service name.
        Context context = applicationContext;
        byte lengthOffset = encodedData[21];
        byte indexOffset = encodedData[20];
        return (BluetoothManager) context.getSystemService(decodeString(lengthOffset, indexOffset, indexOffset | 0x15).intern());
    }

    // Builds a string from the byte table: each character is a running sum of table entries.
    private static String decodeString(int lengthOffset, int indexOffset, int valueOffset) {
        // index starts at 14 - indexOffset and is incremented before each table read, so the first
        // entry added is table[15 - indexOffset]; value starts at 119 - valueOffset and becomes
        // the first output byte.
        int index = 14 - indexOffset;
        int value = 119 - valueOffset;
        // The output has lengthOffset + 4 bytes, so callers must pass lengthOffset of at least -3;
        // smaller values leave no room for the first byte write.
        int length = lengthOffset + 4;
        int pos = 0;
        byte[] table = encodedData;
        byte[] result = new byte[length];
        int last = length - 1;
        if (table == null) {
            int position = helperStepSecondary + 67;
            helperStepPrimary = position % 128;
            switch ((position % 2 != 0) ? 40 : 70) {
                default:
                    value += index;
                    break;
            }
        }
        while (true) {
            // The running sum is truncated to its low eight bits when stored, so overflowing sums
            // wrap around.
            result[pos] = (byte) value;
            index++;
            if (pos == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so each byte b
                // becomes the char (b & 0xff).
                return new String(result, 0);
            }
            pos++;
            // The highest index read is 13 - indexOffset + length, which must stay below the
            // table's 23 entries, and the lowest, 15 - indexOffset, must not be negative.
            byte step = table[index];
            int position2 = helperStepSecondary + 87;
            helperStepPrimary = position2 % 128;
            if (position2 % 2 != 0) {
            }
            // Each output byte after the first is the previous value plus the next table entry, so
            // the table holds differences between consecutive characters.
            value += step;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int decodeKey = 75;
    // Byte table read by decodeString.
    private static final byte[] encodedData = {73, -77, 11, -85, -14, -3, 3, -8, 7, -1, -9, 11, -11, 17, -5, 10, 9, -16, 15, -5, 0, 5, -12};

    static {
        // Runs once at class load; both switch arms do nothing, so this block only moves the
        // counters.
        int position = helperStepSecondary + 91;
        helperStepPrimary = position % 128;
        switch ((position % 2 != 0) ? 1 : 0) {
            case 0:
                break;
            default:
                break;
        }
    }
}
