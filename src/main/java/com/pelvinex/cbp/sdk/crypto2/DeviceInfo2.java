/*
 * Static helpers that log messages and SDK errors, read device settings, build a random
 * identifier, check lists, compare byte ranges, and convert between ints and byte arrays. The
 * literal text for log lines, setting keys and separators is built at run time by decodeText from
 * byteTable. The class and method names used by decodeInt and intToBytes come from decodeName over
 * encodedTable and are then resolved by reflection. Most methods step the shared, unsynchronized
 * static counters, so the branch a call takes depends on every earlier call.
 */
package com.pelvinex.cbp.sdk.crypto2;

import android.content.Context;
import android.provider.Settings;

import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.facade.error.CbpError;

import java.util.List;
import java.util.UUID;

public class DeviceInfo2 {
    // Control-flow counters, stepped on most calls; their parity picks the path taken.
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC;
    public static final String EMPTY = "";
    /**
     * Assigned by initTables in the static initializer and read by decodeName and by the
     * reflective int and byte conversions.
     */
    private static byte[] encodedTable;
    /**
     * Source bytes for decodeText; several of its entries are also passed as the arguments that
     * choose which text decodeText builds.
     */
    private static final byte[] byteTable;
    public static final String SEPARATOR = "_";
    /**
     * The fully qualified class name, used as the log tag by all three logging calls.
     */
    private static final String TAG;
    private static int initVector;

    static {
        // Runs before the other assignments, so encodedTable is set before anything can reach
        // decodeName.
        DeviceInfo2.initTables();
        byteTable = new byte[]{};
        initVector = 144;
        TAG = DeviceInfo2.class.getName();
        int step = counterB + 83;
        // Starting with counterB at 1, counterA becomes (1 + 83) % 128 = 84.
        counterA = step % 128;
    }

    public static void logDebug(String message) {
        // The caller's message is placed between two decoded texts and logged at verbose level.
        SdkLogger.logVerbose(TAG, DeviceInfo2.decodeText(DeviceInfo2.byteTable[118] + 1, -DeviceInfo2.byteTable[13], DeviceInfo2.byteTable[58]) + message + DeviceInfo2.decodeText(65, DeviceInfo2.byteTable[118] - 1, DeviceInfo2.byteTable[116]));
        int step = counterA + 47;
        counterB = step % 128;
    }

    public static void logError(CbpError cbpError) {
        int step = counterA + 53;
        counterB = step % 128;
        // A non-null error is logged as a warning that gives its error code, message, reason code
        // and correlation id, with decoded text between them; only a null error reaches the
        // error-level log below.
        if (cbpError != null) {
            SdkLogger.logWarn(TAG, DeviceInfo2.decodeText(65, DeviceInfo2.byteTable[27], DeviceInfo2.byteTable[1]) + cbpError.getErrorCode() + DeviceInfo2.decodeText(53, DeviceInfo2.byteTable[29], -DeviceInfo2.byteTable[40]) + cbpError.getErrorMessage() + DeviceInfo2.decodeText(53, DeviceInfo2.byteTable[27], DeviceInfo2.byteTable[22]) + cbpError.getReasonCode() + DeviceInfo2.decodeText(53, DeviceInfo2.byteTable[72], DeviceInfo2.byteTable[25]) + cbpError.getCorrelationId() + DeviceInfo2.decodeText(65, -DeviceInfo2.byteTable[21], 76));
            int nextStep = counterA + 87;
            counterB = nextStep % 128;
            return;
        }
        SdkLogger.logError(TAG, DeviceInfo2.decodeText(DeviceInfo2.byteTable[0], DeviceInfo2.byteTable[25], DeviceInfo2.byteTable[25] | 0x67));
    }

    public static boolean isSystemSettingEnabled(Context context) {
        // The setting key is decoded at run time; a missing setting falls back to 0, so it reads
        // as disabled, and any non-zero value counts as enabled.
        boolean enabled = Settings.System.getInt(context.getContentResolver(), DeviceInfo2.decodeText(DeviceInfo2.byteTable[25], DeviceInfo2.byteTable[134], 61), 0) != 0;
        if (!enabled) {
            return false;
        }
        int step = counterB + 59;
        counterA = step % 128;
        int nextStep = counterA + 121;
        counterB = nextStep % 128;
        return true;
    }

    public static String generateUniqueId(Context context) {
        // Reads a secure-settings string under a decoded key; if it is null, string concatenation
        // writes it as "null".
        String setting = Settings.Secure.getString(context.getContentResolver(), DeviceInfo2.decodeText(DeviceInfo2.byteTable[25], -DeviceInfo2.byteTable[36], 129));
        // The same decoded separator is placed between the random UUID, the setting value and a
        // trailing decoded text, so each call returns a different string.
        String result = UUID.randomUUID().toString() + DeviceInfo2.decodeText(DeviceInfo2.byteTable[16], -DeviceInfo2.byteTable[18], DeviceInfo2.byteTable[116]) + setting + DeviceInfo2.decodeText(DeviceInfo2.byteTable[16], -DeviceInfo2.byteTable[18], DeviceInfo2.byteTable[116]) + DeviceInfo2.decodeText(DeviceInfo2.byteTable[134], DeviceInfo2.byteTable[58] + 1, -DeviceInfo2.byteTable[121]);
        int step = counterA + 17;
        counterB = step % 128;
        return result;
    }

    public static boolean hasItems(List list) {
        if (list != null) {
            int step = counterB + 43;
            counterA = step % 128;
            // True only for a non-null list with at least one element; both checks test the same
            // thing.
            if (!list.isEmpty() && list.size() > 0) {
                int nextStep = counterB + 31;
                counterA = nextStep % 128;
                int lastStep = counterB + 3;
                counterA = lastStep % 128;
                return true;
            }
        }
        return false;
    }

    public static boolean regionMatches(byte[] source, int sourceOffset, byte[] other, int otherOffset, int length) {
        // A null source counts as a match even when other is also null, while a null other with a
        // non-null source does not.
        if (source == null) {
            return true;
        }
        if (other == null) {
            return false;
        }
        int index = sourceOffset;
        // Compares length bytes from each offset; a length of zero or less matches without reading
        // either array.
        while (index < sourceOffset + length) {
            if (other[otherOffset++] != source[index]) {
                int step = counterB + 97;
                counterA = step % 128;
                return false;
            }
            index++;
            int step = counterA + 101;
            counterB = step % 128;
        }
        return true;
    }

    /**
     * Builds an instance of a class named by decodeName through its byte[] constructor, then calls
     * a no-argument method on it and unboxes the Integer result.
     */
    public static int decodeInt(byte[] bytes) {
        try {
            int step = counterB + 119;
            counterA = step % 128;
            int nextStep = counterB + 81;
            counterA = nextStep % 128;
            Object instance;
            try {
                Object[] args = {bytes};
                byte nameKey = encodedTable[20];
                instance = Class.forName(DeviceInfo2.decodeName(nameKey, (byte) (nameKey + 1), (byte) -DeviceInfo2.encodedTable[16])).getDeclaredConstructor(byte[].class).newInstance(args);
            } catch (Throwable e) {
                // Reflection wraps errors thrown by the target, for example in
                // InvocationTargetException, so the underlying cause is thrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                byte nameKey = encodedTable[20];
                Class<?> type = Class.forName(DeviceInfo2.decodeName(nameKey, (byte) (nameKey + 1), (byte) -DeviceInfo2.encodedTable[16]));
                byte methodKey = (byte) (encodedTable[22] + 1);
                byte classKey = encodedTable[20];
                return (Integer) type.getMethod(DeviceInfo2.decodeName(methodKey, classKey, (byte) (classKey | 0xd)), null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave the method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Widens the int to a long, passes it to a static method of the reflectively resolved class,
     * then calls a no-argument method on the returned object to get the byte array.
     */
    public static byte[] intToBytes(int value) {
        try {
            int step = counterA + 91;
            counterB = step % 128;
            long wide;
            // With counterA at 84 right after class setup, step is 175, which is odd, so the plain
            // branch runs; an even step takes the null call, and its exception is rethrown by the
            // outer catch.
            if (step % 2 == 0) {
                wide = value;
                ((DeviceInfo2) null).superHashCode();
            } else {
                wide = value;
            }
            Object number;
            try {
                Object[] args = {wide};
                byte nameKey = encodedTable[20];
                number = Class.forName(DeviceInfo2.decodeName(nameKey, (byte) (nameKey + 1), (byte) -DeviceInfo2.encodedTable[16])).getMethod(DeviceInfo2.decodeName((byte) 13, (short) 13, 6), long.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int nextStep = counterB + 65;
            counterA = nextStep % 128;
            int lastStep = counterA + 35;
            counterB = lastStep % 128;
            try {
                byte nameKey = encodedTable[20];
                return (byte[]) Class.forName(DeviceInfo2.decodeName(nameKey, (byte) (nameKey + 1), (byte) -DeviceInfo2.encodedTable[16])).getMethod(DeviceInfo2.decodeName(DeviceInfo2.encodedTable[26], DeviceInfo2.encodedTable[22], DeviceInfo2.encodedTable[20]), null).invoke(number, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated name from encodedTable.
    private static String decodeName(byte lengthKey, short start, int offset) {
        // The output has 20 - lengthKey characters. The first is start + 105, and each later one
        // adds encodedTable[36 - offset + k] + 2 to the one before. For lengthKey 18 that gives
        // two characters.
        int index = 35 - offset;
        int value = start + 105;
        int position = 0;
        int length = 20 - lengthKey;
        byte[] source = encodedTable;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = index + value + 2;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte 0 constructor maps each byte to the character with code (b & 0xff).
                return new String(result, 0);
            }
            position++;
            index++;
            value = value + source[index] + 2;
        }
    }

    private static void initTables() {
        encodedTable = new byte[]{};
        counterC = 57;
    }

    // Decodes an obfuscated text from byteTable.
    private static String decodeText(int start, int lengthKey, int offset) {
        // The output has 27 - lengthKey characters. It starts at 97 - start, and each later
        // character subtracts byteTable[offset + 4 + k] and adds 1.
        int value = 97 - start;
        int index = offset + 4;
        int position = 0;
        int length = 27 - lengthKey;
        byte[] source = byteTable;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            int previous = index;
            index++;
            value = previous - value + 1;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // Interning makes equal decoded texts share one String instance.
                return new String(result, 0).intern();
            }
            byte delta = source[index];
            position++;
            index++;
            value = value - delta + 1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so nothing is checked at run time and the throwable
        // escapes as is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", even though the method never returns.
        throw (T) thrown;
    }

    // Called on null on some counter parities, which throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
