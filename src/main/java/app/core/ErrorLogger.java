/*
 * Writes an object's text to the Android error log twice per call, under tags that decode rebuilds
 * at run time from a static byte table, with a prefix naming the calling class, method and line.
 * logError consults isEnabled, which only checks that version is positive, and getCallerTag reads
 * the caller from the current stack. The static initializer sets the table, seed, offset and key
 * on class load, so decode sees them set. Every method also steps the shared static index and
 * counter values, which pick the branches taken.
 */
package app.core;

import android.util.Log;

public final class ErrorLogger {
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int offset;
    private static int key;
    private static int seed;
    // index always stays even and counter odd, so the branches taken on their parity never throw
    private static int index;
    private static int counter;
    /**
     * Logging stays on while this is above zero; setting it to zero or less makes logError write
     * nothing.
     */
    public static int version = 5;

    public static void logError(Object object) {
        int i = 2 % 2;
        int i2 = index + 53;
        counter = i2 % 128;
        // With index even, index + 53 is odd, so the ':' case is the one taken.
        switch (i2 % 2 == 0 ? (char) 30 : ':') {
            case ':':
                if (isEnabled()) {
                    // Each line pairs a decoded tag with the caller prefix followed by the
                    // object's string form; the two calls differ only in their decode arguments.
                    Log.e(decode((byte) -106, -230404536, (short) -79, 2016077664, -40).intern(), getCallerTag() + object);
                    Log.e(decode((byte) -119, -230404537, (short) -119, 2016077672, -40).intern(), getCallerTag() + object);
                }
                break;
            default: {
                boolean enabled = isEnabled();
                ((ErrorLogger) null).superHashCode();
                if (enabled) {
                    Log.e(decode((byte) -106, -230404536, (short) -79, 2016077664, -40).intern(), getCallerTag() + object);
                    Log.e(decode((byte) -119, -230404537, (short) -119, 2016077672, -40).intern(), getCallerTag() + object);
                }
                break;
            }
        }
        int i3 = counter + 37;
        index = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    public static boolean isEnabled() {
        boolean z = false;
        int i = 2 % 2;
        if (version > 0) {
            int i2 = index + 77;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
            }
            z = true;
            int i4 = index + 21;
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 2 % 2;
            }
        }
        int i3 = index + 81;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    private static String getCallerTag() {
        int i = 2 % 2;
        // Frame 0 is this method and frame 1 is logError, so frame 2 is the code that called
        // logError; calling this from any other path would name a different frame.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String methodName = stackTrace[2].getMethodName();
        String className = stackTrace[2].getClassName();
        int lineNumber = stackTrace[2].getLineNumber();
        // Keeps only the simple class name after the last dot, e.g. a.b.Foo gives Foo, then joins
        // the method name and line number with decoded separators.
        String tag = className.substring(className.lastIndexOf(46) + 1)
                + decode((byte) -91, -230404560, (short) -52, 2016077676, -40).intern() + methodName
                + decode((byte) 7, -230404578, (short) -66, 2016077678, -40).intern() + lineNumber
                + decode((byte) 119, -230404525, (short) 19, 2016077682, -40).intern();
        int i2 = counter + 75;
        index = i2 % 128;
        int i3 = i2 % 2;
        return tag;
    }

    /**
     * Rebuilds a string from the table: the entry at seed + start, plus offset, gives the length,
     * and the characters are then read backwards from the end of that segment. The first char is
     * key + firstChar, and each later one is the previous char plus the next entry after adding
     * add and XOR with mask.
     */
    private static String decode(byte mask, int firstChar, short add, int start, int lengthOffset) {
        int i4 = 1;
        int i5 = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        // Every call here passes -40 and offset is 39, so the sum is -1 and the length is taken
        // from the table.
        int i6 = offset + lengthOffset;
        int i7;
        if (i6 == -1) {
            int i8 = index + 21;
            counter = i8 % 128;
            if (i8 % 2 == 0) {
            }
            i7 = 1;
            int i9 = counter + 31;
            index = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 2 % 2;
            }
        } else {
            i7 = 0;
        }
        if (i7 != 0) {
            if (byteTable != null) {
                int i9 = counter + 57;
                index = i9 % 128;
                int i10 = i9 % 2;
                i6 = (byte) (byteTable[seed + start] + offset);
            } else {
                i6 = (short) (shortTable[seed + start] + offset);
            }
        }
        // A length of zero or less yields an empty string.
        if (i6 > 0) {
            // For the first tag, start + seed is 0, so with the +1 below reading starts at entry
            // i6 - 1 and stops just after the length entry.
            int i8 = ((start + i6) - 2) + seed;
            int i9;
            if (i7 == 0) {
                i9 = 0;
            } else {
                int i11 = counter + 61;
                index = i11 % 128;
                // counter is odd here, so counter + 61 is even and this adds 1.
                i9 = i11 % 2 != 0 ? 0 : 1;
            }
            i8 += i9;
            char c = (char) (key + firstChar);
            stringBuilder.append(c);
            while (i4 < i6) {
                if (byteTable != null) {
                    // The char cast keeps the running sum within 16 bits.
                    c = (char) (((byte) (byteTable[i8--] + add) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortTable[i8--] + add) ^ mask) + c);
                }
                stringBuilder.append(c);
                i4++;
            }
        }
        return stringBuilder.toString();
    }

    static {
        index = 0;
        counter = 1;
        initTables();
        int i = counter + 37;
        index = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * Sets the byte table and the seed, offset and key that decode combines with each call's
     * arguments; with byteTable non-null, decode takes the byte path.
     */
    static void initTables() {
        byteTable = new byte[]{(byte) -31, (byte) -22, (byte) -27, (byte) 4, (byte) -89, (byte) -30, (byte) -27, (byte) -38, (byte) -35, (byte) -24, (byte) 33, (byte) -23, (byte) -37, (byte) 119, (byte) -35, (byte) 126, (byte) 50, (byte) 72, (byte) -35, (byte) 113, (byte) 103, (byte) -95};
        seed = -2016077664;
        offset = 39;
        key = 230404618;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
