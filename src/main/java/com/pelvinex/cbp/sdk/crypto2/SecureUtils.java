/*
 * Static helpers for the SDK: cursor checks and closing, joining and splitting strings, hex
 * parsing, timestamps and month-end times, random values from one shared SecureRandom, and a
 * repeated byte transform of a password returned as Base64. Most literal text, class names and
 * method names are built at run time by two table decoders. Many library calls go through
 * reflection, and the errors that reflection wraps are unwrapped and rethrown unchecked through
 * rethrow. The static block must fill the decoder tables before it builds the shared date
 * formatter and random source, which later calls reuse. Most methods also advance two shared
 * counters modulo 128, and the parity of the sum picks between branches.
 */
package com.pelvinex.cbp.sdk.crypto2;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.storage.DatabaseHelper;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

/**
 * Holds only static members; the static block must finish before any method runs, since most of
 * them read the decoded tables, the shared formatter or the shared random source.
 */
public class SecureUtils {

    /**
     * Fixed at 207 by initStringData and masked at call sites to derive decoder arguments, e.g.
     * 207 & 0x3d gives 13.
     */
    private static int stringSeed;
    /**
     * Byte source walked by decodeString; initStringData fills it, and the static block calls
     * initStringData before the first decodeString call.
     */
    private static byte[] stringData;
    private static final long MILLIS_PER_SECOND = 1000L;
    private static final String ENCRYPTION_ERROR_MESSAGE =
            "An error has occured while encrypting the given password. Due to the following reason: ";

    // Counters driving the branch predicates below.
    private static int flowCounterA;
    private static int flowCounterB;

    /**
     * Byte source walked by decodeStringWithTable; some entries are also read directly as decoder
     * arguments.
     */
    private static final byte[] stringTable;
    private static int tableOffset;

    private static final String className = SecureUtils.class.getSimpleName();

    /**
     * Shared formatter created in the static block with a run-time pattern and the US locale, then
     * given a time zone; getCurrentTimestamp reuses it on each call.
     */
    private static SimpleDateFormat dateFormat;
    /**
     * Single generator built reflectively at class load and used by the random helpers, so they
     * all draw from one source.
     */
    private static SecureRandom secureRandom;

    static {
        try {
            flowCounterA = 0;
            flowCounterB = 1;
            // Must run before any decodeString call below, because decodeString reads stringData.
            initStringData();
            stringTable = new byte[]{};
            tableOffset = 5;
            // The seed argument is 5 | 0x8a, which is 0x8f or 143. Locale.US keeps the formatter's
            // output independent of the device locale.
            dateFormat = new SimpleDateFormat(decodeStringWithTable(-stringTable[21], tableOffset | 0x8a, stringTable[17]), Locale.US);
            // Each step adds a constant and keeps the sum modulo 128: starting from flowCounterB
            // 1, 1 + 65 = 66 sets flowCounterA to 66, then 66 + 117 = 183 sets flowCounterB to 55.
            int branch = flowCounterB + 65;
            flowCounterA = branch % 128;
            branch = flowCounterA + 117;
            flowCounterB = branch % 128;
            SecureRandom random;
            try {
                // Creates the generator through a no-arg constructor looked up by a run-time class
                // name; the cast requires a SecureRandom or subclass, otherwise a
                // ClassCastException escapes.
                random = (SecureRandom) Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                        .getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable th) {
                // Reflection wraps exceptions thrown by the invoked code, so the cause is thrown
                // when present; otherwise the reflection error itself is thrown. The same handling
                // follows every reflective call below.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            secureRandom = random;
            // The time zone is applied after construction, so every formatted timestamp uses that
            // zone rather than the device default.
            dateFormat.setTimeZone(TimeZone.getTimeZone(decodeStringWithTable(stringTable[12], tableOffset | 0x88, 41)));
            branch = flowCounterB + 31;
            flowCounterA = branch % 128;
        } catch (Throwable thrown) {
            // Any failure leaves the class uninitialised: the first use fails, and later uses get
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns silently for a non-null argument. For null, it builds a Throwable of a run-time
     * class through its String constructor and throws it unchecked via rethrow.
     */
    public static void throwError(Objects objects) {
        try {
            int branch = flowCounterB + 59;
            flowCounterA = branch % 128;
            if (branch % 2 != 0) {
                ((SecureUtils) null).superHashCode();
            }
            if (objects != null) {
                return;
            }
            branch = flowCounterA + 17;
            flowCounterB = branch % 128;
            String str;
            // The parity of the counter sum picks one of two decoded messages; both paths throw
            // the same exception class.
            if (branch % 2 == 0) {
                str = decodeStringWithTable(-stringTable[118], -stringTable[14683], 3);
            } else {
                str = decodeStringWithTable(-stringTable[31], -stringTable[165], 42);
            }
            try {
                throw (Throwable) Class.forName(decodeString(156, (byte) -stringData[43], (byte) -stringData[85]))
                        .getDeclaredConstructor(String.class)
                        .newInstance(str);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Null and already-closed cursors are ignored, so closing one cursor twice is harmless; only
     * an open cursor reaches close().
     */
    public static void closeCursor(Cursor cursor) {
        int branch = flowCounterB + 3;
        flowCounterA = branch % 128;
        // Both parity branches make the same null check, so the outcome does not depend on the
        // counters.
        if (branch % 2 != 0) {
            ((SecureUtils) null).superHashCode();
            if (cursor == null) {
                return;
            }
        } else if (cursor == null) {
            return;
        }
        branch = flowCounterA + 15;
        flowCounterB = branch % 128;
        if (branch % 2 == 0) {
            if (cursor.isClosed()) {
                return;
            }
        } else if (cursor.isClosed()) {
            return;
        }
        cursor.close();
    }

    /**
     * Returns true only for a non-null cursor with at least one row. It then leaves the cursor on
     * the first row, so the caller can read columns at once, even from a cursor that was moved
     * elsewhere earlier. A null or empty cursor logs a verbose message under the class name and
     * returns false.
     */
    public static boolean hasRows(Cursor cursor) {
        int branch = flowCounterB + 9;
        flowCounterA = branch % 128;
        if (branch % 2 != 0) {
            ((SecureUtils) null).superHashCode();
            if (cursor == null) {
                String str = className;
                byte b = stringTable[6];
                SdkLogger.logVerbose(str, decodeStringWithTable(64, b, b | 0x17));
                return false;
            }
        } else if (cursor == null) {
            String str2 = className;
            byte b2 = stringTable[6];
            SdkLogger.logVerbose(str2, decodeStringWithTable(64, b2, b2 | 0x17));
            return false;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            branch = flowCounterB + 31;
            flowCounterA = branch % 128;
            if (branch % 2 != 0) {
                ((SecureUtils) null).superHashCode();
            }
            return true;
        }
        String str3 = className;
        byte b3 = stringTable[6];
        SdkLogger.logVerbose(str3, decodeStringWithTable(64, b3, b3 | 0x17));
        return false;
    }

    /**
     * Formats the current instant with the shared formatter, so the pattern and the time zone both
     * come from the static block.
     */
    public static String getCurrentTimestamp() {
        String format = dateFormat.format(new Date());
        int branch = flowCounterB + 87;
        flowCounterA = branch % 128;
        return format;
    }

    /**
     * Gets an instance from a reflected static factory called with a run-time algorithm name. It
     * calls a no-arg method on that instance, then passes the argument's UTF-8 bytes through a
     * byte[]-to-byte[] method. Next it repeats the no-arg call and feeds the previous output back
     * in, 100 more times. The final bytes are returned as Base64 with flag 0 (Base64.DEFAULT),
     * which inserts line breaks.
     */
    public static String encryptPassword(String keyAlgorithm) {
        try {
            byte[] rawKey = null;
            NoSuchAlgorithmException failure;
            try {
                String algorithm = decodeStringWithTable(stringTable[116], tableOffset | 0x82, -stringTable[157]);
                Object instance;
                try {
                    instance = Class.forName(decodeString(182, (byte) stringData[60], (byte) -stringData[85]))
                            .getMethod(decodeString((short) stringData[12], (byte) stringData[161], (byte) (stringSeed & 0x3d)), String.class)
                            .invoke(null, algorithm);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int branch = flowCounterA + 107;
                flowCounterB = branch % 128;
                // The no-arg call runs before every byte[] call, including the first one.
                try {
                    Class.forName(decodeString(182, (byte) stringData[60], (byte) -stringData[85]))
                            .getMethod(decodeString((short) stringData[160], (byte) stringData[12], (byte) stringData[58]))
                            .invoke(instance);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // UTF-8 is fixed, so one argument gives the same bytes on any device; a null
                // argument throws here.
                byte[] bytes = keyAlgorithm.getBytes(StandardCharsets.UTF_8);
                branch = flowCounterA + 93;
                flowCounterB = branch % 128;
                branch = flowCounterA + 53;
                flowCounterB = branch % 128;
                try {
                    rawKey = (byte[]) Class.forName(decodeString(182, (byte) stringData[60], (byte) -stringData[85]))
                            .getMethod(decodeString(94, (byte) stringData[10], (byte) stringData[36]), byte[].class)
                            .invoke(instance, (Object) bytes);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Each round takes the previous output, so the result is 101 applications to the
                // input bytes in all; changing the count changes every result for the same input.
                for (int i = 0; i < 100; i++) {
                    branch = flowCounterA + 113;
                    flowCounterB = branch % 128;
                    if (branch % 2 == 0) {
                        ((SecureUtils) null).superHashCode();
                    }
                    try {
                        Class.forName(decodeString(182, (byte) stringData[60], (byte) -stringData[85]))
                                .getMethod(decodeString((short) stringData[160], (byte) stringData[12], (byte) stringData[58]))
                                .invoke(instance);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    branch = flowCounterB + 59;
                    flowCounterA = branch % 128;
                    try {
                        rawKey = (byte[]) Class.forName(decodeString(182, (byte) stringData[60], (byte) -stringData[85]))
                                .getMethod(decodeString(94, (byte) stringData[10], (byte) stringData[36]), byte[].class)
                                .invoke(instance, (Object) rawKey);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                return Base64.encodeToString(rawKey, 0);
            } catch (NoSuchAlgorithmException e) {
                failure = e;
            }
            String str = className;
            String message;
            try {
                // Gets the caught failure's message through a reflected no-arg method and logs it
                // as a warning under the class name.
                Class<?> exceptionClass = Class.forName(decodeString((short) -stringData[7], (byte) (stringData[17] - 1), (byte) -stringData[85]));
                // 207 & 0x176 gives 70, which becomes the first decoder argument.
                short nameOffset = (short) (stringSeed & 0x176);
                byte nameLength = (byte) stringData[53];
                message = (String) exceptionClass.getMethod(decodeString(nameOffset, nameLength, (byte) (nameLength | 8)))
                        .invoke(failure);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            SdkLogger.logWarn(str, message);
            return Base64.encodeToString(rawKey, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gets an instance from the reflected static factory with a run-time algorithm name, then
     * passes a new 16-byte array to a reflected byte[] method on it.
     */
    private static String generateRandomId() {
        try {
            String algorithm = decodeStringWithTable(stringTable[34], 42, -stringTable[157]);
            Object instance;
            try {
                instance = Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                        .getMethod(decodeString((short) stringData[12], (byte) stringData[161], (byte) (stringSeed & 0x3d)), String.class)
                        .invoke(null, algorithm);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            byte[] bArr = new byte[16];
            int branch = flowCounterB + 101;
            flowCounterA = branch % 128;
            try {
                Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                        .getMethod(decodeString(127, (byte) stringData[29], (byte) stringData[161]), byte[].class)
                        .invoke(instance, (Object) bArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String result = bArr.toString();
            branch = flowCounterB + 63;
            flowCounterA = branch % 128;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null for a null list and an empty string for an empty list.
     */
    public static String joinStrings(List<String> list) {
        int branch = flowCounterA + 71;
        flowCounterB = branch % 128;
        if (list == null) {
            branch = flowCounterA + 1;
            flowCounterB = branch % 128;
            branch = flowCounterA + 47;
            flowCounterB = branch % 128;
            if (branch % 2 == 0) {
                ((SecureUtils) null).superHashCode();
            }
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The separator starts empty and is set after each element, so it appears only between
        // elements: for a, b, c the result is a, separator, b, separator, c. StringBuilder appends
        // a null element as the text null.
        String separator = "";
        for (String s : list) {
            stringBuilder.append(separator);
            stringBuilder.append(s);
            separator = decodeStringWithTable(-stringTable[73], -stringTable[165], stringTable[6]);
        }
        String result = stringBuilder.toString();
        branch = flowCounterA + 99;
        flowCounterB = branch % 128;
        if (branch % 2 == 0) {
            ((SecureUtils) null).superHashCode();
        }
        return result;
    }

    public static List<String> splitStringToList(String str) {
        int branch = flowCounterB + 63;
        flowCounterA = branch % 128;
        if (branch % 2 != 0) {
            ((SecureUtils) null).superHashCode();
        }
        // Null input gives null rather than an empty list.
        if (str == null) {
            branch = flowCounterB + 119;
            flowCounterA = branch % 128;
            return null;
        }
        // String.split treats the decoded text as a regular expression and drops trailing empty
        // pieces. An empty input yields one empty string. Arrays.asList returns a fixed-size list,
        // so add or remove throws UnsupportedOperationException.
        List<String> list = Arrays.asList(str.split(decodeStringWithTable(stringTable[116], 161, -stringTable[111])));
        branch = flowCounterB + 75;
        flowCounterA = branch % 128;
        if (branch % 2 != 0) {
            ((SecureUtils) null).superHashCode();
        }
        return list;
    }

    /**
     * Delegates to the DatabaseHelper obtained for the context; the counter update before the call
     * does not affect it.
     */
    public static void resetStorage(Context context) {
        int branch = flowCounterA + 5;
        flowCounterB = branch % 128;
        DatabaseHelper.getInstance(context).reset();
        if (branch % 2 == 0) {
            ((SecureUtils) null).superHashCode();
        }
    }

    public static long getEpochSeconds() {
        int branch = flowCounterB + 77;
        flowCounterA = branch % 128;
        long seconds;
        if (branch % 2 != 0) {
            seconds = System.currentTimeMillis() | 0x3e8L;
        } else {
            // Integer division truncates, e.g. 12345 ms gives 12 seconds.
            seconds = System.currentTimeMillis() / 1000L;
        }
        return seconds;
    }

    /**
     * Calls a no-arg method on the shared generator through reflection and unboxes the Long it
     * returns; no generator is created per call.
     */
    public static long getNextRandomLong() {
        try {
            int branch = flowCounterB + 73;
            flowCounterA = branch % 128;
            SecureRandom random = secureRandom;
            branch = flowCounterA + 51;
            flowCounterB = branch % 128;
            try {
                return (Long) Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                        .getMethod(decodeString((short) -stringData[105], (byte) stringData[20], (byte) stringData[161]))
                        .invoke(random);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same path as getNextRandomLong, but the reflected method's result is unboxed
     * from an Integer.
     */
    public static int getNextRandomInt() {
        try {
            int branch = flowCounterB + 27;
            flowCounterA = branch % 128;
            SecureRandom random = secureRandom;
            branch = flowCounterA + 45;
            flowCounterB = branch % 128;
            try {
                return (Integer) Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                        .getMethod(decodeString(61, (byte) stringData[58], (byte) stringData[161]))
                        .invoke(random);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an object of a run-time class from a size and the shared generator, then calls a
     * method on it with 32 and returns the String it gives.
     */
    public static String generateRandomString() {
        try {
            int branch = flowCounterB + 117;
            flowCounterA = branch % 128;
            int size;
            SecureRandom random;
            // The counter's parity picks the size: 13248 on odd sums, 130 on even ones.
            if (branch % 2 != 0) {
                size = 13248;
                random = secureRandom;
            } else {
                size = 130;
                random = secureRandom;
            }
            Object newRandomStringGen;
            try {
                newRandomStringGen = Class.forName(decodeString(89, (byte) -stringData[21], (byte) -stringData[85]))
                        .getDeclaredConstructor(int.class, Random.class)
                        .newInstance(size, random);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            branch = flowCounterB + 45;
            flowCounterA = branch % 128;
            try {
                return (String) Class.forName(decodeString(89, (byte) -stringData[21], (byte) -stringData[85]))
                        .getMethod(decodeString((short) stringData[55], (byte) stringData[20], (byte) stringData[12]), int.class)
                        .invoke(newRandomStringGen, 32);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only the argument's length is used; its contents are neither read nor changed. Null and
     * zero-length inputs both return null. Any other input gets a new array of the same length
     * filled from the shared generator, e.g. 16 bytes in gives 16 fresh bytes.
     */
    public static byte[] generateRandomBytes(byte[] bArr) {
        try {
            int branch = flowCounterA + 99;
            flowCounterB = branch % 128;
            byte[] bArr2 = null;
            if (branch % 2 == 0) {
                ((SecureUtils) null).superHashCode();
            }
            if (bArr == null) {
                return bArr2;
            }
            branch = flowCounterB + 65;
            flowCounterA = branch % 128;
            if (bArr.length > 0) {
                bArr2 = new byte[bArr.length];
                SecureRandom secureRandom2 = secureRandom;
                try {
                    Class.forName(decodeString(119, (byte) stringData[11], (byte) -stringData[85]))
                            .getMethod(decodeString(127, (byte) stringData[29], (byte) stringData[161]), byte[].class)
                            .invoke(secureRandom2, (Object) bArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                branch = flowCounterA + 47;
                flowCounterB = branch % 128;
                return bArr2;
            }
            return bArr2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads two characters per byte, high nibble first: "0aff" gives {10, -1}, since 0 and a make
     * 0x0a, and f and f make 0xff, which is -1 as a byte. Both cases of hex letters parse. The
     * input must have even length, since an odd one makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException; null throws at length().
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] bArr = new byte[length / 2];
        int branch = flowCounterA + 85;
        flowCounterB = branch % 128;
        for (int i = 0; i < length; i += 2) {
            bArr[i / 2] = (byte) (Character.digit(str.charAt(i), 16) << 4 | Character.digit(str.charAt(i + 1), 16));
            branch = flowCounterA + 67;
            flowCounterB = branch % 128;
        }
        return bArr;
    }

    /**
     * The Calendar constants are 2 MONTH, 1 YEAR, 5 DAY_OF_MONTH, and 11 to 14 for hour, minute,
     * second and millisecond. The month is zero-based. Under the lenient default calendar, day 0
     * rolls back to the last day of the previous month, so month 3 resolves to the last day of
     * month 2, at midnight in the default time zone.
     */
    public static long getEndOfMonthMillis(int month, int year) {
        int branch = flowCounterB + 73;
        flowCounterA = branch % 128;
        Calendar instance = Calendar.getInstance();
        instance.set(2, month);
        instance.set(1, year);
        instance.set(5, 0);
        instance.set(11, instance.getMinimum(11));
        instance.set(12, instance.getMinimum(12));
        instance.set(13, instance.getMinimum(13));
        instance.set(14, instance.getMinimum(14));
        // 86399999 is 24 × 60 × 60 × 1000 − 1, so adding it moves from that midnight to the last
        // millisecond of the same day.
        long timeInMillis = instance.getTimeInMillis() + 86399999L;
        branch = flowCounterB + 83;
        flowCounterA = branch % 128;
        return timeInMillis;
    }

    // Decodes an obfuscated string from stringData.
    private static String decodeString(int offset, byte shift, short delta) {
        // The output is shift + 5 bytes long. The first byte is 116 - delta, and each later byte
        // adds the next stringData entry minus 3. The walk starts at index 186 - offset, so offset
        // 180 starts it at index 6.
        byte[] table = stringData;
        int length = shift + 5;
        int bufferIndex = 0;
        int tableIndex = 186 - offset;
        int current = 116 - delta;
        byte[] buffer = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            current = lastIndex + current - 3;
            tableIndex++;
        }
        while (true) {
            buffer[bufferIndex] = (byte) current;
            if (bufferIndex == lastIndex) {
                // With hibyte 0, the String(byte[], int) constructor turns each byte into the char
                // of the same unsigned value, so no charset is involved.
                return new String(buffer, 0);
            }
            bufferIndex++;
            current = current + table[tableIndex] - 3;
            tableIndex++;
        }
    }

    private static void initStringData() {
        stringData = new byte[]{};
        stringSeed = 207;
    }

    // Decodes an obfuscated string from stringTable.
    private static String decodeStringWithTable(int offset, int seed, int delta) {
        // The output is 87 - offset bytes long. The first byte is delta + 44, and each later byte
        // subtracts the next stringTable entry and adds 1, reading from index seed + 4 onward.
        int tableIndex = seed + 4;
        int bufferIndex = -1;
        int length = 87 - offset;
        byte[] table = stringTable;
        int current = delta + 44;
        byte[] buffer = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            int branch = flowCounterB + 117;
            flowCounterA = branch % 128;
            current = tableIndex - lastIndex + 1;
            tableIndex++;
        }
        while (true) {
            bufferIndex++;
            buffer[bufferIndex] = (byte) current;
            if (bufferIndex == lastIndex) {
                // intern() makes equal decoded strings share one instance across calls.
                return new String(buffer, 0).intern();
            }
            byte b = table[tableIndex];
            int branch = flowCounterB + 83;
            flowCounterA = branch % 128;
            current = current - b + 1;
            tableIndex++;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked throwables pass without a
        // throws clause. The RuntimeException return type lets callers write throw rethrow(x), so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }

    // Invoked on a null reference, so it always ends in a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
