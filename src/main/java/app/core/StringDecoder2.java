/*
 * Runs a static initializer that sets a 64-bit key and a char table, then builds a byte table and
 * uses reflection, with class and method names produced by decodeLiteral, to invoke a static
 * method that receives a SystemPropertyAction; the string it returns becomes resolvedName. If that
 * path throws an Exception, resolvedName is instead produced by decryptString from the char table.
 * Either way the value is stored in ValueStore under a key that decryptString also produces. The
 * public helpers are standalone byte and char conversions: a UTF-8 decoder, ASCII-only lowercasing
 * and one-byte-per-char mappings.
 */
package app.core;

import java.io.UnsupportedEncodingException;

import tw.com.norvato.lib.token.utils.store.ValueStore;

public final class StringDecoder2 {
    private static char[] tableChars;
    private static byte[] tableBytes = null;
    private static int tableLength;
    /**
     * XORed into every char by decodeChars; after the cast to char only its low 16 bits take
     * effect.
     */
    private static long xorKey;
    private static String resolvedName;

    static {
        // Order matters: decodeChars reads xorKey, decryptString copies from tableChars and
        // decodeLiteral indexes tableBytes, so each init call must run before the first use of its
        // table.
        try {
            initXorKey();
            initTableChars();
            // Resolve the name through the privileged action; fall back to the embedded value on failure
            try {
                initTableBytes();
                SystemPropertyAction action = new SystemPropertyAction();
                Object result;
                try {
                    // The seeds passed to decodeLiteral are taken from fixed tableBytes entries,
                    // some negated, and decodeLiteral turns them into a start value, a start index
                    // and an output length.
                    result = Class.forName(decodeLiteral((byte) -tableBytes[10], (byte) tableBytes[12], (byte) -tableBytes[10]))
                            .getMethod(decodeLiteral((byte) tableBytes[12], (byte) -tableBytes[10], (byte) tableBytes[12]),
                                    Class.forName(decodeLiteral((byte) -tableBytes[26], (byte) tableBytes[12], (byte) -tableBytes[10])))
                            .invoke(null, action);
                } catch (Throwable t) {
                    // Surface the exception thrown by the invoked method itself
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // An Error with no cause passes the outer catch (Exception) and reaches the
                    // outermost handler; Exceptions, including a ClassCastException from the cast
                    // below, fall back to the embedded value.
                    throw t;
                }
                resolvedName = (String) result;
            } catch (Exception e) {
                try {
                    // The decrypted text is used as a format string with no arguments; if
                    // formatting throws, the next line decrypts again without reversal and keeps
                    // the raw text.
                    resolvedName = String.format(decryptString(decodeChars(new char[]{}).intern(), new int[]{},
                            true).intern());
                } catch (Exception formatError) {
                    resolvedName = decryptString(decodeChars(new char[]{}).intern(), new int[]{}, false).intern();
                }
            }
            ValueStore.put(decryptString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern(), resolvedName);
        } catch (Throwable t) {
            // rethrow lets checked throwables leave the initializer unwrapped by the compiler; the
            // JVM still wraps any non-Error in ExceptionInInitializerError.
            throw rethrow(t);
        }
    }

    public static String decodeUtf8(byte[] src) {
        // A first pass counts output chars so the array is sized exactly: a four-byte lead adds
        // two chars (a surrogate pair), every other lead adds one.
        int needed = 0;
        for (int i = 0; i < src.length; i++) {
            // A lead byte without enough following bytes makes a later index run past src and
            // throws ArrayIndexOutOfBoundsException.
            if ((src[i] & 0xF0) == 0xF0) {
                // four-byte sequences become a surrogate pair
                needed += 2;
                i += 3;
            } else if ((src[i] & 0xE0) == 0xE0) {
                needed += 1;
                i += 2;
            } else if ((src[i] & 0xC0) == 0xC0) {
                needed += 1;
                i += 1;
            } else {
                needed += 1;
            }
        }

        char[] out = new char[needed];
        int idx = 0;
        for (int i = 0; i < src.length; i++) {
            char ch;
            if ((src[i] & 0xF0) == 0xF0) {
                int cp = ((src[i] & 0x03) << 18)
                        | ((src[i + 1] & 0x3F) << 12)
                        | ((src[i + 2] & 0x3F) << 6)
                        | (src[i + 3] & 0x3F);
                // Example: F0 9F 98 80 gives cp 0x1F600, minus 0x10000 is 0xF600, so the high
                // surrogate is 0xD83D and the low one 0xDE00.
                cp -= 0x10000;
                out[idx++] = (char) ((cp >> 10) | 0xD800);
                ch = (char) ((cp & 0x3FF) | 0xDC00);
                i += 3;
            } else if ((src[i] & 0xE0) == 0xE0) {
                ch = (char) (((src[i] & 0x0F) << 12)
                        | ((src[i + 1] & 0x3F) << 6)
                        | (src[i + 2] & 0x3F));
                i += 2;
            } else if ((src[i] & 0xD0) == 0xD0) {
                ch = (char) (((src[i] & 0x1F) << 6) | (src[i + 1] & 0x3F));
                i++;
            } else if ((src[i] & 0xC0) == 0xC0) {
                // Example: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
                ch = (char) (((src[i] & 0x1F) << 6) | (src[i + 1] & 0x3F));
                i++;
            } else {
                ch = (char) (src[i] & 0xFF);
            }
            out[idx++] = ch;
        }
        return new String(out);
    }

    /**
     * Only ASCII A to Z are changed; the same instance is returned when no char changed, so
     * callers can compare by reference.
     */
    public static String toLowerCase(String input) {
        boolean changed = false;
        char[] text = input.toCharArray();
        int i = 0;
        while (i != text.length) {
            if (('A' <= text[i]) && ('Z' >= text[i])) {
                changed = true;
                text[i] = (char) ((text[i] - 'A') + 'a');
            }
            i++;
        }
        return changed ? new String(text) : input;
    }

    public static byte[] encodeLatin1(String input) {
        byte[] out = new byte[input.length()];
        int i = 0;
        while (i != out.length) {
            out[i] = (byte) input.charAt(i);
            i++;
        }
        return out;
    }

    public static String decodeString(byte[] data) {
        String s = new String(xorDecodeChars(data));
        return s;
    }

    /**
     * No XOR is applied: each byte becomes its unsigned value, so -23 becomes char 233.
     */
    public static char[] xorDecodeChars(byte[] data) {
        char[] result = new char[data.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (char) (255 & data[i]);
        }
        return result;
    }

    /**
     * Output char i-1 is table[i] ^ (i * key) ^ xorKey truncated to 16 bits, so the same payload
     * char decodes differently at each position.
     */
    private static String decodeChars(char[] table) {
        // the first element is the key, the rest is the payload
        char key = table[0];
        char[] out = new char[table.length - 1];
        for (int i = 1; i < table.length; i++) {
            out[i - 1] = (char) ((table[i] ^ (i * key)) ^ xorKey);
        }
        return new String(out);
    }

    private static String decryptString(String input, int[] params, boolean shouldReverse) {
        byte[] order;
        try {
            // The input's bytes, under the charset named by the decoded text, select per position
            // whether 1 is added while undoing the deltas; they must cover at least length
            // entries.
            order = input != null ? input.getBytes(decodeChars(new char[]{}).intern()) : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        // params holds start, length, shift and rotate in that order; start + length must lie
        // within tableChars.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotate = params[3];
        char[] original = tableChars;
        char[] work = new char[length];
        System.arraycopy(original, start, work, 0, length);
        if (order != null) {
            char[] out = new char[length];
            char last = '\0';
            // Each char is twice the stored value, plus the order bit, minus the previous result:
            // stored {3, 5} with order {1, 0} gives 7, then 10 - 7 = 3.
            for (int i = 0; i < length; i++) {
                if (order[i] == 1) {
                    out[i] = (char) ((work[i] << 1) + 1 - last);
                } else {
                    out[i] = (char) ((work[i] << 1) - last);
                }
                last = out[i];
            }
            work = out;
        }
        switch (rotate > 0 ? 1 : 0) {
            case 1:
                char[] temp = new char[length];
                System.arraycopy(work, 0, temp, 0, length);
                // Rotates left by rotate: with length 5 and rotate 2, "abcde" becomes "cdeab".
                System.arraycopy(temp, 0, work, length - rotate, rotate);
                System.arraycopy(temp, rotate, work, 0, length - rotate);
                break;
        }
        if (shouldReverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = work[length - i - 1];
            }
            work = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                // Subtraction runs last, after rotation and reversal, on every char of the
                // segment.
                work[i] -= params[2];
            }
        }
        return new String(work);
    }

    static void initTableChars() {
        tableChars = new char[]{};
    }

    private static void initTableBytes() {
        tableBytes = new byte[]{};
        tableLength = 38;
    }

    static void initXorKey() {
        xorKey = -8628389784029757560L;
    }

    private static String decodeLiteral(byte indexSeed, int valueSeed, byte lengthSeed) {
        // Output length, first byte value and start index are linear in the seeds; a lengthSeed of
        // 0 gives 12 bytes.
        int length = lengthSeed * 18 + 12;
        int value = 106 - valueSeed * 6;
        int index = 62 - indexSeed * 29;
        int pos = -1;
        byte[] table = tableBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = value + -last - 3;
            index++;
        }
        // each output byte is derived from the previous one and the next table byte
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // This String constructor uses 0 as the high byte, so each char is the byte's
                // unsigned value.
                return new String(out, 0);
            }
            // Each next byte is the previous value minus the table byte at the current index minus
            // 3, and the index moves forward one per byte.
            value = value + -table[index] - 3;
            index++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(t), so the compiler
        // treats the statement as ending the path.
        throw (T) thrown;
    }
}
