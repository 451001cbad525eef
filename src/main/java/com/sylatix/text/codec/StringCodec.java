/*
 * Converts between hexadecimal text and byte arrays. parseHex and decodeAlphabet read a string two
 * characters per byte, and toEncodedString writes two characters from alphabet for each byte.
 * Literal strings and reflective class and method names are built at run time by transformString,
 * xorChars and unpackString, which read the shared static state in charKey, seed and dataTable.
 * The static initializer sets that state before any public method runs. Checked exceptions reach
 * callers unchanged through sneakyThrow.
 */
package com.sylatix.text.codec;

import java.util.regex.Pattern;

public final class StringCodec {

    private static byte[] dataTable;
    private static int charKey;
    private static int tableLength;
    private static long seed;

    static {
        // Seed and charKey are plain assignments; initTable runs last and replaces dataTable.
        initSeed();
        initCharKey();
        initTable();
    }

    private static final int[] flags = { 1 };
    private static final char[] alphabet = {};

    /**
     * Returns an empty array for null input. It also returns one for empty input or when the
     * reflective check below returns true. Otherwise it strips a matching two-character prefix and
     * parses each remaining pair of characters as a base-16 byte.
     */
    public static byte[] parseHex(String str) {
        try {
            if (str == null) {
                return new byte[0];
            }
            if (!str.isEmpty()) {
                // The two-character string built here is passed to a one-argument method looked up
                // by name on Object and invoked on str; its Boolean result decides whether parsing
                // goes ahead.
                String expected = transformString(1, true, 2, xorChars(new char[] {}).intern(), 255).intern();
                boolean prefixCheck;
                try {
                    Object[] args = { expected };
                    Class<Object> objectClass = Object.class;
                    byte nameIndex = (byte) dataTable[14];
                    byte nameOffset = (byte) dataTable[35];
                    prefixCheck = (Boolean) objectClass
                            .getMethod(unpackString(nameIndex, nameOffset, (byte) (nameOffset + 2)), Object.class)
                            .invoke(str, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the invoked method, so rethrowing
                    // the cause surfaces that exception; a lookup failure with no cause is
                    // rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!prefixCheck) {
                    if (str.startsWith(transformString(1, true, 2, xorChars(new char[] {}).intern(), 255).intern())) {
                        str = str.substring(2);
                    }
                    // len rounds down, so a trailing unpaired character is never read.
                    int len = str.length() / 2;
                    byte[] out = new byte[len];
                    for (int i = 0; i < out.length; i++) {
                        // Pair i spans characters 2i and 2i+1; "ff" parses to 255, which the byte
                        // cast turns into -1.
                        out[i] = (byte) Integer.parseInt(str.substring(i << 1, (i << 1) + 2), 16);
                    }
                    return out;
                }
            }
            // Empty input and a true check both end here.
            return new byte[0];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike parseHex, this method pads odd-length text at the front and validates it against a
     * case-insensitive pattern before decoding. Null and empty input both return an empty array.
     */
    public static byte[] decodeAlphabet(String text) {
        try {
            if (text != null && !text.isEmpty()) {
                String expected = transformString(1, true, 2, xorChars(new char[] {}).intern(), 255).intern();
                boolean prefixCheck;
                try {
                    Object[] args = { expected };
                    Class<Object> objectClass = Object.class;
                    byte nameIndex = (byte) dataTable[14];
                    byte nameOffset = (byte) dataTable[35];
                    prefixCheck = (Boolean) objectClass
                            .getMethod(unpackString(nameIndex, nameOffset, (byte) (nameOffset + 2)), Object.class)
                            .invoke(text, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!prefixCheck) {
                    if (text.startsWith(transformString(1, true, 2, xorChars(new char[] {}).intern(), 255).intern())) {
                        text = text.substring(2);
                    }
                    // odd-length input gets a leading pad character
                    if (text.length() % 2 != 0) {
                        // The one-character pad goes before the text, so a three-character input
                        // becomes four characters and decodes to two bytes.
                        text = transformString(1, true, 1, xorChars(new char[] {}).intern(), 219)
                                .intern().concat(String.valueOf(text));
                    }
                    // The whole text must match. On failure, a message is assembled around the
                    // text and an exception class loaded by name is thrown with it.
                    if (!Pattern.compile(transformString(16, false, 19, xorChars(new char[] {}).intern(), 239).intern(),
                            Pattern.CASE_INSENSITIVE).matcher(text).matches()) {
                        String messageStart = transformString(1, true, 20, xorChars(new char[] {}).intern(), 266).intern();
                        StringBuilder exceptionMessage = new StringBuilder(messageStart)
                                .append(text)
                                .append(transformString(1, true, 1, xorChars(new char[] {}).intern(), 264).intern());
                        Object message;
                        try {
                            // A no-argument method looked up on Object by name is invoked on the
                            // builder, and its result becomes the constructor argument below.
                            message = Object.class
                                    .getMethod(unpackString((byte) dataTable[29], (byte) dataTable[38],
                                            (byte) -dataTable[21]), (Class<?>[]) null)
                                    .invoke(exceptionMessage, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = { message };
                            byte nameIndex = (byte) dataTable[5];
                            byte nameOffset = (byte) dataTable[29];
                            // The new Throwable is thrown inside this try, so it reaches the catch
                            // below, which rethrows it unless it carries a cause.
                            throw (Throwable) Class.forName(unpackString(nameIndex, nameOffset, (byte) nameOffset))
                                    .getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    int length = text.length();
                    byte[] buf = new byte[length / 2];
                    int i = 0;
                    while (i < length) {
                        // Each step consumes two characters, high nibble first: "7f" gives 7 << 4
                        // plus 15, which is 127. The increments inside the expression run left to
                        // right, which fixes this order.
                        buf[i / 2] = (byte) ((Character.digit(text.charAt(i++), 16) << 4)
                                + Character.digit(text.charAt(i++), 16));
                    }
                    return buf;
                }
            }
            return new byte[0];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Null yields an empty string; otherwise the result has exactly twice as many characters as
     * buf has bytes.
     */
    public static String toEncodedString(byte[] buf) {
        try {
            if (buf == null) {
                return "";
            }
            try {
                char[] text = new char[buf.length << 1];
                int index = 0;
                for (int i = 0; i < buf.length; i++) {
                    byte b = buf[i];
                    // The byte is sign-extended before the shift, and the mask cuts it back to 4
                    // bits, so -1 gives index 15 for both characters.
                    text[index++] = alphabet[b >>> 4 & 0xf]; // nibble (hi)
                    text[index++] = alphabet[b & 0xf];
                }
                return new String(text);
            } catch (Exception e) {
                // any failure while encoding is reported with its own exception below
                String message = transformString(11, false, 13, xorChars(new char[] {}).intern(), 268).intern();
                try {
                    Object[] args = { message };
                    byte nameIndex = (byte) dataTable[5];
                    byte nameOffset = (byte) dataTable[29];
                    throw (Throwable) Class.forName(unpackString(nameIndex, nameOffset, (byte) nameOffset))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds length characters from the first length characters of value. Each character is
     * shifted by key minus charKey, then the array is rotated left by from places and optionally
     * reversed. Example with from 1 on "abc": the rotation gives "bca", and reversing gives "acb".
     */
    private static String transformString(int from, boolean reverse, int length, String value, int key) {
        char[] chars = value != null ? value.toCharArray() : null;
        char[] newChars = new char[length];
        int length2 = newChars.length;
        int i = 0;
        while (i < length2) {
            // The char cast wraps the sum modulo 65536 before charKey is subtracted, and the
            // compound subtraction wraps again.
            newChars[i] = (char) (key + chars[i]);
            newChars[i] -= charKey;
            ++i;
        }
        // rotate left by "from" characters
        if (from > 0) {
            char[] temp = new char[length2];
            System.arraycopy(newChars, 0, temp, 0, length2);
            // The first from characters move to the end and the rest shift to the front.
            System.arraycopy(temp, 0, newChars, length2 - from, from);
            System.arraycopy(temp, from, newChars, 0, length2 - from);
        }
        if (reverse) {
            char[] newChars2 = new char[length2];
            int l = 0;
            while (l < newChars2.length) {
                newChars2[l] = newChars[length2 - l - 1];
                ++l;
            }
            newChars = newChars2;
        }
        return new String(newChars);
    }

    /**
     * The first character is a key and is not output, so the result is one character shorter than
     * the input. Each later character i is XORed with seed and with the key times i, and the char
     * cast keeps the low 16 bits.
     */
    private static String xorChars(char[] chars) {
        char hash = chars[0];
        char[] newChars = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            newChars[i - 1] = (char) (chars[i] ^ seed ^ (hash * i));
            ++i;
        }
        return new String(newChars);
    }

    @SuppressWarnings("deprecation")
    private static String unpackString(byte indx0, int indx1, int indx2) {
        int len = 34 - indx2 * 2;
        int offset = 16 - indx1;
        int index = 0;
        byte[] table = dataTable;
        int hash = 116 - indx0 * 5;
        byte[] data = new byte[len]; // unpack string
        int last = len - 1;
        // With no table, the starting offset moves by one and the first value grows by last plus
        // 2.
        if (table == null) {
            offset++;
            hash = last + hash + 2;
        }
        while (true) {
            data[index] = (byte) hash;
            if (index == last) {
                // The deprecated constructor uses a zero high byte, so each byte becomes the char
                // with the same low 8 bits.
                return new String(data, 0);
            }
            index++;
            // hash is an int, and the byte cast above keeps only its low 8 bits.
            hash = hash + table[offset] + 2;
            offset++;
        }
    }

    private static void initTable() {
        dataTable = new byte[] {};
        tableLength = 238;
    }

    /**
     * Package-private, so code in the same package can call it again and reset the key used by
     * transformString.
     */
    static void initCharKey() {
        charKey = 171;
    }

    static void initSeed() {
        seed = -1036441088657555412L;
    }

    protected StringCodec() {
    }

    /**
     * T is inferred as RuntimeException at each call site, so no throws clause is required. The
     * cast is unchecked at run time, so the original Throwable, checked or not, propagates
     * unchanged. The return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
