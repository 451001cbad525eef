/*
 * Holds build and vendor constants plus a private routine that rebuilds strings from a fixed byte
 * table rather than storing them as literals.
 */
package com.pelvinex.cbp.keystore;

/**
 * Cryptography configuration constants.
 */
public final class CryptoConfig {

    public static final boolean FLAG_ONE = false;
    public static final boolean FLAG_TWO = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.pelvinex.cbp.crypto";
    public static final String VENDOR_TAG = "arxan";
    public static final int VERSION = 1;
    public static final String EMPTY_STRING = "";

    private static final byte[] ENCODED = new byte[] {
            33, 76, 62, 21, -16, 4, -10, -7, 15, -17, 14, 3, -26, 10, 9, -5, -66, 69, -16, 7, -21, -54, 50, -4, 11, -69, 50, 12, 4, -12, 1, -8 
    };

    /**
     * Decodes a string from the encoded table; each byte is the previous one
     * plus the table entry plus 3.
     */
    private static String decodeString(int count, int offset, int seed) {
        byte[] table = ENCODED;
        // The output length is five plus twice the count, so count 1 yields seven bytes.
        byte[] out = new byte[5 + (count*2)];
        int i = 0;
        // The table start index is fourteen minus twice the offset; offset 2 starts at index 10,
        // and with count 1 entries 10 through 15 are read.
        int n = 14 - (2*offset);
        int j = (114 - seed);
        int last = out.length - 1;
        int delta;
        if (table == null) {
            delta = last;
        } else {
            // The first byte is the seed-derived value itself; each later byte adds the previously
            // read table entry plus 3.
            out[i] = (byte) j;
            if (i == last) {
                return new String(out, 0);
            }
            delta = table[n];
            i++;
        }
        while (true) {
            n++;
            j = j + delta + 3;
            out[i] = (byte) j;
            if (i == last) {
                // The two-argument byte constructor maps each byte to a character with a zero high
                // byte.
                return new String(out, 0);
            }
            delta = table[n];
            i++;
        }
    }
}
