/*
 * Holds a byte array behind static factories that build it from a length, a two-byte char, a hex
 * string or a copied byte array. Output is hex text via ArrayUtils or raw text via the platform
 * charset. The static block sets shared tables before any use. The two private static decoders
 * read those tables to build the prefix added to odd-length hex input.
 */
package com.sylatix.mpsdk.A0001001.text;

import app.core.CharIndex;
import com.sylatix.mpsdk.dates.ArrayUtils;
import java.util.Arrays;

public final class ByteBuffer2 {

    /**
     * The one piece of instance state; getBytes hands this same array out, so a caller's edits
     * show up in the buffer.
     */
    private byte[] data;

    private static char[] table;
    private static int offset;
    private static char[] padChars;
    private static char separator;
    private static boolean reversed;
    private static boolean useTable;

    /**
     * Copies only the first sz bytes, so sz must not exceed rawBytes.length or arraycopy throws.
     */
    private ByteBuffer2(byte[] rawBytes, int sz) {
        data = new byte[sz];
        System.arraycopy(rawBytes, 0, data, 0, sz);
    }

    // Decodes a string encoded pairwise over a character grid
    private static String decodeChars(int len, String cipherText, byte padByte) {
        char[] ciphered = cipherText != null ? cipherText.toCharArray() : null;
        char[] plainOut = new char[len];
        char[] padMap = padChars;
        char cellBias = separator;

        // An odd length decodes its last char alone by subtracting padByte, then shrinks len so
        // the pair loop sees an even count.
        if (len % 2 != 0) {
            plainOut[--len] = (char) (ciphered[len] - padByte);
        }

        for (int i = 0; i < len; i += 2) {
            char left = ciphered[i];
            char right = ciphered[i + 1];

            // Equal chars in a pair skip the grid lookup and are only shifted down by padByte.
            if (left == right) {
                plainOut[i] = (char) (ciphered[i] - padByte);
                plainOut[i + 1] = (char) (ciphered[i + 1] - padByte);
            } else {
                int gridSize = CharIndex.rowOf(left, cellBias);
                int gridSize2 = CharIndex.colOf(left, cellBias);
                int gridSize3 = CharIndex.rowOf(right, cellBias);
                int gridSize4 = CharIndex.colOf(right, cellBias);

                // Of the three cases, a shared column mirrors each row, a shared row mirrors each
                // column, and otherwise each char takes the other's column; the resulting index
                // selects from padChars.
                if (gridSize2 == gridSize4) {
                    int modRow = CharIndex.mirror(gridSize, cellBias);
                    int modRow2 = CharIndex.mirror(gridSize3, cellBias);
                    int mapped = CharIndex.cellAt(modRow, gridSize2, cellBias);
                    int mapped2 = CharIndex.cellAt(modRow2, gridSize4, cellBias);
                    plainOut[i] = (char) (padMap[mapped]);
                    plainOut[i + 1] = (char) (padMap[mapped2]);
                } else if (gridSize - gridSize3 == 0) {
                    int resolvedCol = CharIndex.mirror(gridSize2, cellBias);
                    int resolvedCol2 = CharIndex.mirror(gridSize4, cellBias);

                    int outIdx = CharIndex.cellAt(gridSize, resolvedCol, cellBias);
                    int outIdx2 = CharIndex.cellAt(gridSize3, resolvedCol2, cellBias);

                    plainOut[i] = padMap[outIdx];
                    plainOut[i + 1] = padMap[outIdx2];
                } else {
                    int outIdx = CharIndex.cellAt(gridSize, gridSize4, cellBias);
                    int outIdx2 = CharIndex.cellAt(gridSize3, gridSize2, cellBias);

                    plainOut[i] = padMap[outIdx];
                    plainOut[i + 1] = padMap[outIdx2];
                }
            }
        }
        return new String(plainOut);
    }

    /**
     * Only one source array is read, chosen by the static flags in this order: raw when useTable
     * is set, else encoded when reversed is set, else hashes. Each is walked from the end, so the
     * last element becomes the first char. delta is added in the raw branch but subtracted in the
     * other two.
     */
    private static String decode(int delta, byte[] raw, char[] encoded, int[] hashes) {
        char[] h = table;
        int bias = offset;

        if (useTable) {
            char[] chars = new char[raw.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (h[raw[chars.length - 1 - i] + delta] - bias);
            }
            return new String(chars);
        }

        if (reversed) {
            char[] out = new char[encoded.length];
            for (int i = 0; i < out.length; i++) {
                out[i] = (char) (h[encoded[out.length - 0x1 - i] - delta] - bias);
            }
            return new String(out);
        }

        char[] finalOut = new char[hashes.length];
        for (int i = 0x0; i < finalOut.length; i++) {
            finalOut[i] = (char) (h[hashes[finalOut.length - 0x1 - i] - delta] - bias);
        }
        return new String(finalOut);
    }

    /**
     * Sets the state that decode reads. It must run before decode is first called, which the
     * static block ensures.
     */
    static void initTables() {
        table = new char[] { 0x100 };
        reversed = true;
        useTable = true;
        offset = 0xD0;
    }

    static {
        initTables();
        padChars = new char[] {'0'};
        separator = 0x1;
    }

    // === Public API ===

    public static ByteBuffer2 ofSize(int len) {
        return new ByteBuffer2(len, (byte) 0x00);
    }

    public static ByteBuffer2 ofHex(String hexData) {
        return new ByteBuffer2(hexData);
    }

    public static ByteBuffer2 ofChar(char value) {
        return new ByteBuffer2(value);
    }

    public static ByteBuffer2 ofByte(byte value) {
        return new ByteBuffer2(value);
    }

    private ByteBuffer2(byte fill) {
        data = new byte[] {};
    }

    /**
     * A zero fill skips the loop because new byte arrays already start at zero, as with ofSize.
     */
    private ByteBuffer2(int len, byte fill) {
        data = new byte[len];
        if (fill != 0) {
            for (int i = 0; i < data.length; i++) {
                data[i] = fill;
            }
        }
    }

    /**
     * Stores the char big-endian, e.g. 'A' (0x0041) becomes {0x00, 0x41}.
     */
    private ByteBuffer2(char input) {
        data = new byte[2];
        data[0] = (byte) (input >> 8);
        data[1] = (byte) (input);
    }

    private ByteBuffer2(String hex) {
        String source = null;
        // A null string leaves source null, and that null is passed on to ArrayUtils.toBytes.
        if (hex != null) {
            if (hex.length() % 2 == 0) {
                source = hex;
            } else {
                // odd-length input gets a decoded prefix
                source = decodeChars(0x1, decode(0x7F, new byte[]{(byte) -0x7F}, null, null).intern(), (byte) 0x00).intern().concat(String.valueOf(hex));
            }
        }
        data = ArrayUtils.toBytes(source);
    }

    public static ByteBuffer2 of(String hexData) {
        return ofHex(hexData);
    }

    public static ByteBuffer2 of(char value) {
        return ofChar(value);
    }

    public static ByteBuffer2 of(byte[] rawData) {
        return wrap(rawData);
    }

    /**
     * Returns null for null input; otherwise the constructor copies the array, so later edits to
     * rawData do not reach the buffer.
     */
    public static ByteBuffer2 wrap(byte[] rawData) {
        if (rawData == null) {
            return null;
        }
        return new ByteBuffer2(rawData, rawData.length);
    }

    public final String toHexString() {
        // The hex text comes from ArrayUtils.toChars and is uppercased here.
        String hexRepr = new String( ArrayUtils.toChars(data) ).toUpperCase();
        return hexRepr;
    }

    @Override
    public final String toString() {
        return toHexString();
    }

    public final String asString() {
        // Decodes the bytes with the platform default charset.
        return new String(data);
    }

    public final byte[] getBytes() {
        return data;
    }

    public final int getLength() {
        return data.length;
    }

    /**
     * Overwrites data in place without growing it; pos + src.length beyond the buffer length makes
     * arraycopy throw.
     */
    public final void putBytes(int pos, byte[] src) {
        System.arraycopy(src, 0, data, pos, src.length);
    }

    @Deprecated
    public final void fill(byte val) {
        Arrays.fill(data, val);
    }

    public final ByteBuffer2 slice(int start, int end) {
        // copyOfRange throws when start is out of range or greater than end. The slice holds end -
        // start bytes and shares no storage with this buffer.
        ByteBuffer2 buffer = new ByteBuffer2( Arrays.copyOfRange(data, start, end), end-start );
        return buffer;
    }

}
