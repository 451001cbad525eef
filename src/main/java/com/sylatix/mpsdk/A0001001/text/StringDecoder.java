/*
 * Provides static byte and string helpers: zeroing, copying and upper-casing byte arrays, filling
 * a buffer with random bytes, and packing up to four bytes into a long. Several literals and class
 * or method names are not written out but rebuilt at run time, either by transformChars followed
 * by decodeString or by decodeTableString reading encodedTable. The rebuilt names are resolved
 * through reflection. All of these share the static key and offset, which the static initializer
 * sets before any method runs.
 */
package com.sylatix.mpsdk.A0001001.text;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import app.core.CharTransform;
import com.sylatix.mpsdk.dates.ArrayUtils;

/**
 * Contains utilities to manipulate bytes and Strings
 */
public class StringDecoder {
    /**
     * Key used by decodeString both for the CharTransform pass and for the per-position XOR.
     */
    private static long xorKey;
    /**
     * Subtracted from every char that transformChars builds.
     */
    private static int charOffset;
    /**
     * Byte table that decodeTableString walks to build each string from running deltas.
     */
    private final static byte[] encodedTable;
    private static int tableLength;

    static {
        // Both values are assigned here, before any static method can run and read them.
        initCharOffset();
        initXorKey();
        encodedTable = new byte[]{};
        tableLength = 252;
    }

    /**
     * Zeroes the array in place; a null array is ignored.
     */
    public static void clearBytes(byte[] data) {
        if (data == null)
            return;
        int length = data.length;
        for (int i = 0; i < length; i++) {
            data[i] = 0;
        }
    }

    /**
     * Uppercases the chars of whatever ArrayUtils.encode returns for the given bytes.
     */
    public static String bytesToUpperString(byte[] strToEncode) {
        String s = new String(ArrayUtils.encode(strToEncode)).toUpperCase();
        return s;
    }

    /**
     * @param srcBytes Byte source array
     * @return Clone of a byte array
     */
    public static byte[] cloneBytes(byte[] srcBytes) {
        // Null in gives null out; otherwise a new array of the same length with the same bytes.
        if (srcBytes == null) {
            return null;
        }
        byte[] outArray = new byte[srcBytes.length];
        System.arraycopy(srcBytes, 0, outArray, 0, srcBytes.length);
        return outArray;
    }

    /**
     * Creates a generator by calling a static factory method on a class found by name, with the
     * rebuilt algorithm name. It draws one throwaway byte, then fills and returns a new buffer of
     * byteCount bytes.
     */
    public static byte[] randomBytes(int byteCount) {
        try {
            byte[] bytes = new byte[byteCount];
            Object random;
            try {
                String algorithm = decodeString(transformChars(7, true, 12,
                        new char[]{}, 32974).intern()).intern();
                // The generator class and its factory method are looked up by their encoded names
                try {
                    byte classOffset = encodedTable[34];
                    random = Class.forName(decodeTableString(classOffset, (byte) (classOffset | 0x40), encodedTable[15]))
                            .getMethod(decodeTableString(encodedTable[68], (byte) 43, (byte) (encodedTable[5] - 1)),
                                    String.class).invoke(null, new Object[]{algorithm});
                } catch (Throwable thr) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown. This lets a NoSuchAlgorithmException from the factory reach the
                    // catch below.
                    Throwable cause = thr.getCause();
                    if (cause == null) {
                        throw thr;
                    }
                    throw cause;
                }
                // Draws a single byte first, then fills the requested buffer
                try {
                    byte methodOffset = encodedTable[12];
                    Random.class.getMethod(decodeTableString(methodOffset, methodOffset, (byte) (methodOffset | 0x19)),
                            byte[].class).invoke(random, new Object[]{new byte[1]});
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thr;
                }
                try {
                    byte methodOffset = encodedTable[12];
                    Random.class.getMethod(decodeTableString(methodOffset, methodOffset, (byte) (methodOffset | 0x19)),
                            byte[].class).invoke(random, new Object[]{bytes});
                    return bytes;
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause == null) {
                        throw thr;
                    }
                    throw cause;
                }
            } catch (NoSuchAlgorithmException ex) {
                // Without that algorithm, a default SecureRandom is filled instead, by the same
                // reflective call.
                random = new SecureRandom();
            }
            try {
                byte methodOffset = encodedTable[12];
                Random.class.getMethod(decodeTableString(methodOffset, methodOffset, (byte) (methodOffset | 0x19)),
                        byte[].class).invoke(random, new Object[]{bytes});
                return bytes;
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause == null) {
                    throw thr;
                }
                throw cause;
            }
        } catch (Throwable thr) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(thr);
        }
    }

    /**
     * Converts up to four bytes of an array to long
     *
     * @param data Data to be converted
     * @return Long value represented by the passed bytes array
     */
    public static long bytesToLong(byte[] data) {
        // Big-endian over at most the first four bytes, so the result lies between 0 and
        // 4294967295. Example: {0x01,0x02,0x03,0x04} gives 0x01020304 = 16909060. Casting the
        // first byte to long keeps {0xFF,0,0,0} positive at 4278190080.
        try {
            if (data != null && data.length > 0)
                if (data.length >= 4)
                    return (((long) data[0] & 0xFF) << 24)
                            | ((data[1] & 0xFF) << 16)
                            | ((data[2] & 0xFF) << 8)
                            | (data[3] & 0xFF);
                else if (data.length == 3) {
                    // Three bytes: {0x01,0x02,0x03} gives 0x010203 = 66051.
                    long val = ((data[0] & 0xFF) << 16)
                            | ((data[1] & 0xFF) << 8)
                            | (data[2] & 0xFF);
                    return val;
                } else if (data.length == 2)
                    return ((data[0] & 0xFF) << 8)
                            | (data[1] & 0xFF);
                else
                    return data[0] & 0xFF;

            // Reached only for null or empty input: a message is rebuilt and an exception of a
            // class found by name is thrown with it.
            String message = decodeString(transformChars(7, false, 23,
                    new char[]{}, 35063).intern()).intern();
            // Empty or missing input: an exception of an encoded class is created and thrown
            try {
                throw (Throwable) Class.forName(decodeTableString(encodedTable[34], (byte) 33, encodedTable[12]))
                        .getDeclaredConstructor(String.class).newInstance(new Object[]{message});
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thr;
            }
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Runs CharTransform with xorKey, then XORs each char from index 4 on with one of the first
     * four chars and a position-scaled key. The first four chars are dropped from the result, so
     * the output is four chars shorter than the transformed array.
     */
    private static String decodeString(String strToDecode) {
        char[] strArray = strToDecode != null ? strToDecode.toCharArray() : null;
        char[] charsToConvert = CharTransform.transform(xorKey, strArray);
        // The first four chars are the key for the rest
        for (int posChar = 4; posChar < charsToConvert.length; posChar++) {
            // The XOR is done in long arithmetic, and the cast keeps only the low 16 bits.
            char charXor = (char) (charsToConvert[posChar]
                    ^ charsToConvert[posChar % 4]
                    ^ (posChar - 4) * xorKey);
            charsToConvert[posChar] = charXor;
        }
        return new String(charsToConvert, 4, charsToConvert.length - 4);
    }

    /**
     * Builds arrayLen chars as shl1 + refChars[i] - charOffset, so refChars needs at least
     * arrayLen entries. It then rotates left by rotate, where 0 < rotate <= arrayLen, and can
     * reverse. Example: "abcde" rotated by 2 gives "cdeab", and reversing that gives "baedc".
     */
    private static String transformChars(int rotate, boolean doReverse, int arrayLen,
                                         char[] refChars, int shl1) {
        char[] chars = new char[arrayLen];
        for (int i = 0; i < arrayLen; i++) {
            chars[i] = (char) ((shl1 + refChars[i]) - charOffset);
        }
        if (rotate > 0) {
            char[] newChars = new char[arrayLen];
            System.arraycopy(chars, 0, newChars, 0, arrayLen);
            System.arraycopy(newChars, 0, chars, arrayLen - rotate, rotate);
            System.arraycopy(newChars, rotate, chars, 0, arrayLen - rotate);
        }
        if (doReverse) {
            char[] newChars = new char[arrayLen];
            for (int i = 0; i < arrayLen; i++) {
                newChars[i] = chars[arrayLen - i - 1];
            }
            chars = newChars;
        }
        String resultString = new String(chars);
        return resultString;
    }

    /**
     * Builds 34 - size bytes. The first byte is 110 - offset, and each later byte adds
     * table[tableIndex] - 3, starting at index 72 - offset2. Example: offset 10 and size 31 give 3
     * bytes, the first being 100.
     */
    private static String decodeTableString(short offset, byte offset2, byte size) {
        int tableIndex = 72 - offset2;
        int value = 110 - offset;
        int position = 0;
        int length = 34 - size;
        byte[] table = encodedTable;
        byte[] strBytes = new byte[length];
        int lastPosition = length - 1;
        if (table == null) {
            value = value + lastPosition - 3;
            tableIndex++;
        }
        while (true) {
            strBytes[position] = (byte) value;
            if (position == lastPosition) {
                // With a high byte of 0, each char is the byte's unsigned value, from 0 to 255.
                return new String(strBytes, 0);
            }
            position++;
            byte offsetValue = table[tableIndex];
            value = value + offsetValue - 3;
            tableIndex++;
        }
    }

    static void initXorKey() {
        xorKey = -6877189693985458138L;
    }

    static void initCharOffset() {
        charOffset = 78;
    }

    /**
     * T is inferred as RuntimeException at call sites, so the checked-exception check is bypassed.
     * Because the return type is an exception, callers can write "throw sneakyThrow(...)", which
     * ends their code path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
