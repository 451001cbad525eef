/*
 * Session configuration record whose first superclass argument is always empty. parseRecord logs
 * the raw input and hands it to RecordParser, which does the real parsing. decodeString rebuilds
 * text from a slice of the character table by applying a chain of transforms chosen by its
 * arguments.
 */
package app.core;

public class ServiceRecord extends SessionConfig {
    private static int counter = 0;
    private static int seed = 1;
    private static char[] cipherTable = {};

    public ServiceRecord(String first, String second, RecordSource source) {
        super("", first, second, source);
    }

    public static ServiceRecord parseRecord(String record) {
        DebugLog.logWarning(decodeString(false, new byte[0], new int[0]).intern(), decodeString(false, new byte[0], new int[0]).intern() + record);
        // A null parse result is passed back to the caller as null, and any other result is
        // returned as the ServiceRecord.
        RecordParser parsed = RecordParser.parse(record);
        if (parsed == null) {
            int step = counter + 15;
            seed = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        int step = seed + 95;
        counter = step % 128;
        if (step % 2 != 0) {
            ((ServiceRecord) null).hashCode();
        }
        return parsed;
    }

    /**
     * The four layout entries are start, length, offset and rotation. Length chars are copied from
     * cipherTable at start, then these transforms run in fixed order: bit expansion when bits is
     * non-null, rotation when it is positive, reversal when reverse is set, and subtraction of
     * offset when it is positive.
     */
    private static String decodeString(boolean reverse, byte[] bits, int[] layout) {
        int start = layout[0];
        int length = layout[1];
        int offset = layout[2];
        int rotation = layout[3];
        char[] result = new char[length];
        System.arraycopy(cipherTable, start, result, 0, length);
        if (bits != null) {
            seed = (counter + 51) % 128;
            char[] expanded = new char[length];
            char previous = '\0';
            counter = (seed + 25) % 128;
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    // Each output char is twice the input char, plus the bit, minus the previous
                    // output char. For example, inputs 3 and 5 with bits 1 and 0 give (3<<1)+1-0 =
                    // 7, then (5<<1)-7 = 3.
                    expanded[i] = (char) ((result[i] << 1) + 1 - previous);
                } else {
                    expanded[i] = (char) ((result[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            result = expanded;
        }
        if (rotation > 0) {
            int step = counter + 57;
            seed = step % 128;
            char[] copy = new char[length];
            if (step % 2 == 0) {
                System.arraycopy(result, 0, copy, 1, length);
                System.arraycopy(copy, 1, result, length + rotation, rotation);
                System.arraycopy(copy, rotation, result, 1, length + rotation);
            } else {
                // Rotates left by rotation positions: with length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }
        }
        if (reverse) {
            char[] reversed = new char[length];
            int i = 0;
            counter = (seed + 5) % 128;
            while (i < length) {
                int step = seed + 27;
                counter = step % 128;
                if (step % 2 != 0) {
                    reversed[i] = result[length / i >>> 1];
                    i += 126;
                    continue;
                }
                // Mirrors the array so the last char comes first.
                reversed[i] = result[length - i - 1];
                i++;
            }
            result = reversed;
        }
        if (offset > 0) {
            for (int i = 0; i < length; i++) {
                counter = (seed + 37) % 128;
                // Lowers every char by the offset held in layout[2].
                result[i] -= layout[2];
            }
        }
        return new String(result);
    }
}
