/*
 * Checks whether an expiry date string lies in the future, and converts dates to and from text.
 * parseDate tries each stored pattern in turn with a fresh formatter in a fixed time zone.
 * isNotExpired builds on parseDate and compares the result with the current time, while formatDate
 * renders a Date through one shared formatter. The patterns, the output format, the time zone and
 * a label are built at class load by buildString and decodeString, which depend on the tables and
 * keys the static block sets first. Many methods update the shared static counters, and those
 * counters select which branches run.
 */
package com.sylatix.mpsdk.dates;

import com.sylatix.mpsdk.session.store.ComponentHolder;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.core.CharPairCipher;

/**
 * Helper class to convert and compare expiry dates.
 */
public class ExpiryDates {

    /**
     * Patterns tried in array order by parseDate; the first one that parses the input wins, so a
     * more specific pattern must come before a looser one that could also match.
     */
    private static final String[] datePatterns;

    /**
     * Shared by every formatDate call; SimpleDateFormat keeps mutable state, so it is only used
     * inside the synchronized formatDate.
     */
    private static final SimpleDateFormat outputFormat;

    // State counters that drive the branch selection throughout this class
    private static int flowCounter;
    private static int flowMarker;
    private static int branchCounter;
    private static int branchMarker;

    /**
     * Obtained through EncodedLabel.getOrCreate with a key made of a decoded prefix followed by
     * this class's fully qualified name.
     */
    private static EncodedLabel encodedLabel;

    static {
        flowCounter = 0;
        flowMarker = 1;
        // initTables must run before any buildString call, because buildString reads charTable,
        // charShift and the two index flags it sets.
        initTables();

        branchCounter = 0;
        branchMarker = 1;
        // The cipher keys must be set before decodeString runs, and initKeyBytes before
        // decryptBytes can be reached from isNotExpired.
        initCipherKeys();
        initKeyBytes();

        // Three entries, each built by buildString and then decoded pair-wise by decodeString;
        // interning makes equal strings share one instance.
        datePatterns = new String[]{
                decodeString(
                        buildString(127,
                                new byte[]{},
                                null,
                                null
                        ).intern()
                ).intern(),

                decodeString(
                        buildString(127,
                                new byte[]{},
                                null,
                                null
                        ).intern()
                ).intern(),

                decodeString(
                        buildString(127,
                                new byte[]{},
                                null,
                                null
                        ).intern()
                ).intern()
        };
        // Locale.ENGLISH keeps month and day names in English whatever the device locale is.
        outputFormat = new SimpleDateFormat(decodeString(
                buildString(127,
                        new byte[]{},
                        null,
                        null
                ).intern()
        ).intern(), Locale.ENGLISH);

        encodedLabel = EncodedLabel.getOrCreate(
                (new StringBuilder(
                        decodeString(
                                buildString(127,
                                        new byte[]{},
                                        null,
                                        null
                                ).intern()
                        ).intern()
                ).append(ExpiryDates.class.getName())).toString()
        );

        int step = flowCounter + 39;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            int value = branchMarker % 20;
            branchCounter = value << -83;
        } else {
            int value = branchMarker + 47;
            branchCounter = value % 128;
        }

        step = flowCounter + 123;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            // deliberately fails with a NullPointerException
            ((ExpiryDates) null).superHashCode();
        }
    }

    /**
     * Returns true if the provided expiry date has not yet expired.
     *
     * @param expiryDate expiry date
     * @return true if the expiry date has not yet expired
     */
    public static boolean isNotExpired(String expiryDate) {

        int f = branchMarker + 95;

        branchCounter = f % 128;

        // Null and empty input are treated as expired without attempting a parse.
        if (expiryDate == null) {

            return false;

        }

        int g = branchMarker + 25;

        branchCounter = g % 128;

        if (expiryDate.length() == 0) {

            return false;

        }

        try {

            Date d = parseDate(expiryDate);

            // compareTo gives a value at most zero when now is before or equal to the expiry
            // instant. For example, an expiry one hour ahead gives -1 and the method returns true,
            // while a past expiry falls through to the false return at the end.
            if (new Date(System.currentTimeMillis()).compareTo(d) <= 0) {
                return true;
            }

        } catch (ParseException e) {

            // The parse failure is handled by calling, on the exception, a no-argument Throwable
            // method whose name comes from decryptBytes; its result is kept in objArr.
            Object[] objArr = new Object[1];
            Object result;
            try {
                Method m = Throwable.class.getMethod(decryptBytes(0, 0, 0), (Class<?>[]) null);
                result = m.invoke(e, (Object[]) null);
            } catch (Throwable errorThrown) {
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present; otherwise the
                // reflection failure itself propagates unchecked.
                Throwable cause = errorThrown.getCause();
                if (cause == null) {
                    throw rethrowUnchecked(errorThrown);
                }
                int h = flowCounter + 91;
                flowMarker = h % 128;
                throw rethrowUnchecked(cause);
            }
            objArr[0] = result;

            // Its return value is discarded here.
            ComponentHolder.getComponent();

            int k = flowCounter + 113;
            flowMarker = k % 128;

            try {
                Method m2 = Throwable.class.getMethod(decryptBytes(0, 0, 0), (Class<?>[]) null);
                m2.invoke(e, (Object[]) null);
                // A date that cannot be parsed counts as expired.
                return false;
            } catch (Throwable errorThrown2) {
                // Same unwrapping as above: the invoked method's own exception takes precedence
                // over the reflective wrapper.
                Throwable cause = errorThrown2.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(errorThrown2);
            }
        }

        int n = flowMarker + 63;
        flowCounter = n % 128;
        if (n % 2 != 0) {
            branchMarker = branchCounter >> 67 << -33;
        } else {
            int p = branchCounter + 3;
            branchMarker = p % 128;
        }

        // Reached when the parsed date is earlier than the current time.
        return false;
    }

    /**
     * Returns a date string corresponding to the provided expiry date.
     *
     * @param expiryDate expiry date
     * @return formatted date string, or null if no date was provided
     */
    public synchronized static String formatDate(final Date expiryDate) {

        int e = flowCounter + 69;

        flowMarker = e % 128;

        int g = branchCounter + 69;

        branchMarker = g % 128;

        if (g % 2 == 0) {

            int d = flowCounter + 19;

            flowMarker = d % 128;
        }

        // A null date yields null rather than an exception.
        if (expiryDate != null) {

            int h = flowCounter + 45;

            flowMarker = h % 128;

            return outputFormat.format(expiryDate);
        }

        int j = branchMarker + 23;

        branchCounter = j % 128;

        if (j % 2 != 0) {

            int d = flowCounter + 37;

            flowMarker = d % 128;
        }

        int k = flowMarker + 69;

        flowCounter = k % 128;

        int m = branchMarker + 67;

        branchCounter = m % 128;

        return null;
    }

    /**
     * Converts a date string into a Date object.
     *
     * @param  dateString date string
     * @return parsed date
     * @throws ParseException if the date string could not be parsed
     */
    public static Date parseDate(final String dateString) throws ParseException {

        ParseException parseException = null;
        // A new formatter per call means parseDate shares no formatter state between threads,
        // unlike formatDate.
        SimpleDateFormat formatter = new SimpleDateFormat();
        // The time zone is set once before the loop and applies to every pattern tried.
        formatter.setTimeZone(TimeZone.getTimeZone(decodeString(
                buildString(127,
                        new byte[]{},
                        null,
                        null
                ).intern()
        ).intern()));

        final String[] datePatterns1 = datePatterns;
        final int PATTERN_LENGTH = datePatterns1.length;

        int b = flowMarker + 49;

        flowCounter = b % 128;

        // d indexes the pattern being tried, and each ParseException advances it. Once all
        // patterns fail, the last exception is thrown. For example, with three patterns where only
        // the second matches, d goes 0 then 1 and the date from pattern 1 is returned.
        int d = 0;
        while (true) {
            if (d >= PATTERN_LENGTH) {
                int n = flowMarker + 95;
                flowCounter = n % 128;
                throw parseException;
            }

            int j = branchCounter + 103;

            branchMarker = j % 128;

            boolean trap = j % 2 == 0;
            if (trap) {
                int k = flowMarker + 87;
                flowCounter = k % 128;
            }

            Date date;
            formatter.applyPattern(datePatterns1[d]);
            try {
                // DateFormat.parse(String) starts at the beginning of the text and need not
                // consume all of it, so trailing characters after a match are ignored.
                date = formatter.parse(dateString);
            } catch (ParseException e) {
                parseException = e;
                d++;
                continue;
            }

            if (trap) {
                // deliberately fails with a NullPointerException
                ((ExpiryDates) null).superHashCode();
            }

            int p = branchMarker + 81;
            branchCounter = p % 128;
            if (p % 2 != 0) {
                int q = flowMarker + 7;
                flowCounter = q % 128;
            }
            return date;
        }
    }

    /**
     * Turns an encoded string back into text by passing its characters two at a time through
     * CharPairCipher.mixChars with the four cipher keys, given in the order A, B, D, C. The input
     * length must be even, since each step reads buffer[i + 1].
     */
    private static String decodeString(String str) {

        int b = flowMarker + 35;
        flowCounter = b % 128;

        int o = branchMarker + 19;
        branchCounter = o % 128;

        boolean flag = o % 2 != 0;
        if (flag) {
            int q = flowCounter + 91;
            flowMarker = q % 128;
        } else {
            int q = flowMarker + 65;
            flowCounter = q % 128;
        }

        char[] buffer = null;
        if (str != null) {
            int q = branchMarker + 95;
            branchCounter = q % 128;
            if (q % 2 != 0) {
                int r = flowCounter + 103;
                flowMarker = r % 128;
            }
            buffer = str.toCharArray();
        } else if (flag) {
            int q = flowCounter + 47;
            flowMarker = q % 128;
        }

        // a null input leaves buffer null and fails here
        char[] out = new char[buffer.length];
        char[] pair = new char[2];
        for (int i = 0; ; i += 2) {
            if (i >= buffer.length) {
                int q = flowCounter + 71;
                flowMarker = q % 128;
                // the first decoded char holds the length of the result
                return new String(out, 1, out[0]);
            }

            int q = branchCounter + 19;
            branchMarker = q % 128;

            pair[0] = buffer[i];
            pair[1] = buffer[i + 1];
            CharPairCipher.mixChars(pair, cipherKeyA, cipherKeyB, cipherKeyD, cipherKeyC);
            out[i] = pair[0];
            out[i + 1] = pair[1];
        }
    }

    /**
     * Maps a sequence of indices to characters through charTable. The flags choose the byte source
     * first, then the char source, and otherwise the int source. Each source is read back to
     * front. Byte indices add SHIFT while char and int indices subtract it, and every table entry
     * is lowered by charShift. For a byte index -5 with SHIFT 127, the lookup is table[122] -
     * charShift.
     */
    private static String buildString(final int SHIFT, final byte[] byteArray, final char[] charArray, final int[] intArray) {
        int step = flowCounter + 23;
        flowMarker = step % 128;

        char[] table = charTable;
        int charOffset = charShift;

        if (step % 2 == 0) {
            // always throws an ArithmeticException
            int trap = 38 / 0;
        }

        if (useByteIndices) {
            int next = flowMarker + 1;
            flowCounter = next % 128;
            int length = byteArray.length;
            char[] result = new char[length];
            for (int i = 0; i < length; ++i) {
                result[i] = (char) (table[byteArray[length - 1 - i] + SHIFT] - charOffset);
            }
            return new String(result);
        }

        if (useCharIndices) {
            int next = flowCounter + 113;
            flowMarker = next % 128;
            int length = charArray.length;
            char[] result = new char[length];
            for (int i = 0; i < length; ++i) {
                result[i] = (char) (table[charArray[length - 1 - i] - SHIFT] - charOffset);
            }
            return new String(result);
        }

        int next = flowMarker + 27;
        flowCounter = next % 128;
        int length = intArray.length;
        char[] result = new char[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (char) (table[intArray[length - 1 - i] - SHIFT] - charOffset);
        }
        return new String(result);
    }

    /**
     * Sets the four keys that decodeString hands to CharPairCipher.mixChars.
     */
    static void initCipherKeys() {

        int b = flowMarker + 55;
        flowCounter = b % 128;

        cipherKeyA = 0xfb4b;
        cipherKeyB = 0x871e;
        cipherKeyC = 0x6394;
        cipherKeyD = 0x5bff;

        int c = flowCounter + 33;
        flowMarker = c % 128;
    }

    /**
     * Chooses between two key-byte assignments using the counters, setting keyBytesVariant to 125
     * or 89 to match the branch taken.
     */
    private static void initKeyBytes() {

        int i = flowMarker + 67;
        flowCounter = i % 128;

        int j = branchMarker + 115;
        branchCounter = j % 128;

        boolean flag = false;
        if (j % 2 != 0) {
            int k = flowMarker + 5;
            flowCounter = k % 128;
            flag = k % 2 == 0;
        }

        if (flag) {
            keyBytes = new byte[]{};
            keyBytesVariant = 125;
        } else {
            keyBytes = new byte[]{};
            keyBytesVariant = 89;
        }

        int l = branchMarker + 35;
        branchCounter = l % 128;
        if (l % 2 != 0) {
            int m = flowCounter + 25;
            flowMarker = m % 128;
        }
    }

    /**
     * Builds a byte string as a running sum: the first byte is a start value, and each next one
     * adds store[position] - 7 and advances position, until last + 1 bytes are written. On the
     * non-flag path with arguments (0, 0, 0), this gives position 4, length 10 and a start value
     * of 103. The deprecated String(byte[], int) constructor with high byte 0 maps each byte to
     * the char with that low byte, hence the suppressed warning.
     */
    @SuppressWarnings("deprecation")
    private static String decryptBytes(int count, int keyIndex, int offset) {

        int step = branchCounter + 123;
        branchMarker = step % 128;

        boolean flag = step % 2 == 0;
        if (flag) {
            int next = flowCounter + 5;
            flowMarker = next % 128;
        }

        byte[] store = keyBytes;
        int position;
        int value;
        int last;
        byte[] newByteStore;
        boolean missing;

        if (!flag) {
            position = count * 4 + 4;
            int length = 10 - keyIndex * 4;
            value = offset * 3 + 103;
            newByteStore = new byte[length];
            last = length - 1;
            missing = store == null;
        } else {
            position = (4 << count) + 13;
            int length = 98 - 5 % keyIndex;
            value = 4 - offset + 94;
            newByteStore = new byte[length];
            last = length + 25;
            if (store == null) {
                int next = flowMarker + 5;
                flowCounter = next % 128;
                missing = next % 2 == 0;
            } else {
                int next = flowCounter + 27;
                flowMarker = next % 128;
                missing = false;
            }
        }

        // When the store is missing, the start value is recomputed from last and position instead
        // of from offset.
        if (missing) {
            value = last + position - 7;
            position++;
            int next = branchCounter + 117;
            branchMarker = next % 128;
        }

        int i = 0;
        while (true) {
            newByteStore[i] = (byte) value;
            if (i == last) {
                return new String(newByteStore, 0);
            }
            i++;
            byte b = store[position];

            int p = flowCounter + 1;
            flowMarker = p % 128;
            int q = flowMarker + 103;
            flowCounter = q % 128;
            int r = branchCounter + 47;
            branchMarker = r % 128;
            if (r % 2 != 0) {
                int s = flowCounter + 49;
                flowMarker = s % 128;
            }

            // The sum is kept as an int and only narrowed to a byte, wrapping modulo 256, when
            // written at the top of the loop.
            value = value + b - 7;
            position++;

            int t = branchCounter + 117;
            branchMarker = t % 128;
        }
    }

    /**
     * Sets the lookup table, both source flags and the offset that buildString subtracts from each
     * table entry; with both flags true, buildString takes the byte path.
     */
    static void initTables() {

        charTable = new char[]{};
        useCharIndices = true;
        useByteIndices = true;
        charShift = 179;
    }

    /**
     * Throws any Throwable without a checked-exception declaration: the cast to T is erased at
     * runtime, so checked exceptions pass through unchanged. The RuntimeException return type lets
     * callers write throw rethrowUnchecked(x), telling the compiler the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes Object's hashCode as a private instance method.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Declared after the static block with no initializers, so the values the block assigns stay
     * in place; an initializer added here would run after the block and overwrite them.
     */
    private static char cipherKeyC;
    private static char cipherKeyB;
    private static char cipherKeyA;
    private static char cipherKeyD;
    private static int keyBytesVariant;
    private static char[] charTable;
    private static boolean useCharIndices;
    private static boolean useByteIndices;

    private static byte[] keyBytes;
    private static int charShift;
}
