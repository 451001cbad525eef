package com.sylatix.mpsdk.dates;

import java.util.Arrays;

/**
 * Byte array helpers of the card profile code: hex conversion, copies and wiping of key material.
 */
public final class ArrayUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private ArrayUtils() {
    }

    /** Overwrites the array with zeros, so that no key material stays in memory. */
    public static void clear(final byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    /** Same as {@link #clear(byte[])}. */
    public static void wipe(final byte[] data) {
        clear(data);
    }

    /** Fails on a missing array. */
    public static void checkNotNull(final byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("Missing byte array");
        }
    }

    /** Marks an array that is handed on as it is; a missing array is allowed. */
    public static void checkArray(final byte[] data) {
    }

    /** Marks an array that a getter hands out as it is; a missing array is allowed. */
    public static void validate(final byte[] data) {
    }

    /** Marks an array that a getter hands out as it is; a missing array is allowed. */
    public static void process(final byte[] data) {
    }

    /** A copy of the array, or null. */
    public static byte[] copy(final byte[] data) {
        return data == null ? null : data.clone();
    }

    /** The bytes of a hex string, or null when it is null. */
    public static byte[] copy(final String hex) {
        return decodeHex(hex);
    }

    public static byte[] toBytes(final String hex) {
        return decodeHex(hex);
    }

    public static byte[] toByteArray(final String hex) {
        return decodeHex(hex);
    }

    /** Decodes a hex string (either case); null stays null. */
    public static byte[] decodeHex(final String hex) {
        if (hex == null) {
            return null;
        }
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits");
        }
        byte[] out = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Invalid hex digit in " + hex);
            }
            out[i / 2] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /** Decodes hex digits given as ASCII bytes, e.g. the encrypted data of a response. */
    public static byte[] normalize(final byte[] asciiHex) {
        return asciiHex == null ? null : decodeHex(new String(asciiHex, java.nio.charset.StandardCharsets.US_ASCII).trim());
    }

    /** The upper case hex digits of the bytes. */
    public static char[] toChars(final byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX_DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[data[i] & 0x0F];
        }
        return out;
    }

    public static String toHexString(final byte[] data) {
        return data == null ? null : new String(toChars(data));
    }

    public static String encode(final byte[] data) {
        return toHexString(data);
    }

    /** The string, or an empty one when it is null. */
    public static String getValue(final String value) {
        return value == null ? "" : value;
    }
}
