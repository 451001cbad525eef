/*
 * Static helpers for a card-style byte protocol. They convert byte arrays to and from hex, decimal
 * and BCD text or numbers, read and write big-endian shorts, copy data at nibble granularity, and
 * walk BER-TLV tag and length headers. Most methods work only on the array, offset and length they
 * are given. The exception is parseTag, which leaves the tag in the static lastShort and the
 * length in stride; sumLengths and scanTagged read those fields straight after each parseTag call,
 * so the call and the read must stay together. Several formatters take their digit prefix or
 * separator from the private string helpers rather than from literals.
 */
package com.pelvinex.cbp.sdk.codec;

import com.pelvinex.cbp.external.common.Hex;

import java.util.Locale;
import java.util.StringTokenizer;

import app.core.CharTransform;

class ByteCodec implements ProtocolConstants {

    // region $$ Private Fields $$

    private static long key;

    public final static byte BYTE_ZERO = 0;
    public final static byte BYTE_ONE = 1;

    // Tag and length byte of the element most recently read by parseTag.
    private static short lastShort;
    /**
     * Source characters that decodeWithTable slices; initCharTable sets it to an empty array.
     */
    private static char[] charTable;
    /**
     * Length byte read by the latest parseTag call; sumLengths and scanTagged add it up after each
     * call.
     */
    private static short stride;

    private static final byte[] emptyBytes = new byte[]{};

    /**
     * Only the low bit is used; with 0xbf it is 1, so toDisplayString and toHexChars call
     * buildKeyString(1, 0, 0).
     */
    private static int mask = 0xbf;

    private static final String TAG = ByteCodec.class.getSimpleName();

    // endregion

    // region $$ Static Initializers & String Decoding $$

    static {
        // Runs before any static method, so the tables and key are set before the decode helpers
        // first use them.
        initCharTable();
        initKey();
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    static void initKey() {
        key = 8850690140819762460L;
    }

    // Builds a string from the seed by walking the emptyBytes table.
    private static String buildKeyString(int seed, int price, int scrap) {
        // Output length is scrap*2+1. The first byte is 48 - seed*16, and each later byte is the
        // previous byte minus the next table entry, starting at index 4 - price*4. For example
        // seed 1, scrap 0 gives size 1 and the single byte 32, returned before the table is read.
        byte[] arrayOfByte = emptyBytes;
        int pos = 0;
        int k = 3 - price * 4;
        int size = scrap * 2 + 1;
        int c = 48 - (seed << 4);
        byte[] tmp = new byte[size];
        int current;
        if (arrayOfByte == null) {
            current = size;
        } else {
            tmp[pos++] = (byte) c;
            if (pos == size) {
                // The String(byte[], int) constructor makes each char 0..255 from its byte, with
                // high byte 0.
                return new String(tmp, 0);
            }
            k++;
            current = c;
            c = arrayOfByte[k];
        }
        while (true) {
            current -= c;
            tmp[pos++] = (byte) current;
            if (pos == size) {
                break;
            }
            k++;
            c = arrayOfByte[k];
        }
        String temp = new String(tmp, 0);
        return temp;
    }

    // Reads a slice of charTable and undoes the xor chaining, rotation, reversal and shift applied to it.
    private static String decodeWithTable(boolean reverse, byte[] xor, int[] offsets) {
        // offsets holds the start index, slice length, amount subtracted from each char, and
        // rotation count, in that order.
        int start = offsets[0];
        int mdtp = offsets[1];
        int zero = offsets[2];
        int delta = offsets[3];
        char[] encoded = charTable;
        char[] src = new char[mdtp];
        System.arraycopy(encoded, start, src, 0, mdtp);
        // Each char becomes twice the source minus the previous result, plus one where the flag is
        // 1. For example source {3,5} with flags {1,0} gives 7, then 10-7=3.
        if (xor != null) {
            char prev = '\0';
            char[] result = new char[mdtp];
            for (int j = 0; j < mdtp; j++) {
                if (xor[j] == 1) {
                    result[j] = (char) ((src[j] << 1) + 1 - prev);
                } else {
                    result[j] = (char) ((src[j] << 1) - prev);
                }
                prev = result[j];
            }
            src = result;
        }
        // Rotates left by delta: with delta 1, "abcd" becomes "bcda". The steps must run in the
        // order rotate, reverse, subtract, matching the order the chars were prepared in.
        if (delta > 0) {
            char[] tmp = new char[mdtp];
            System.arraycopy(src, 0, tmp, 0, mdtp);
            System.arraycopy(tmp, 0, src, mdtp - delta, delta);
            System.arraycopy(tmp, delta, src, 0, mdtp - delta);
        }
        if (reverse) {
            char[] reversed = new char[mdtp];
            for (int n = 0; n < mdtp; n++) {
                reversed[n] = src[mdtp - n - 1];
            }
            src = reversed;
        }
        if (zero > 0) {
            for (int n = 0; n < mdtp; n++) {
                src[n] = (char) (src[n] - offsets[2]);
            }
        }
        String str = new String(src);
        return str;
    }

    // Decodes an obfuscated string with the static key; the first four chars are the seed.
    private static String decodeString(String text) {
        char[] src = text != null ? text.toCharArray() : null;
        // From index 4 on, each char is xored with one of the first four chars and with the low 16
        // bits of (i-4)*key. Only the chars after those four are returned.
        char[] result = CharTransform.transform(key, src);
        for (int i = 4; i < result.length; ++i) {
            result[i] = (char) (result[i] ^ result[i % 4] ^ (i - 4) * key);
        }
        String str = new String(result, 4, result.length - 4);
        return str;
    }

    // endregion

    // region $$ Comparison & Numeric Conversion $$

    static boolean matchesAt(byte[] pattern, int offset, byte[] data, int dataOffset) {
        // A null pattern matches anything and null data matches nothing. The loop compares
        // pattern.length bytes, starting at data[dataOffset].
        if (pattern == null) {
            return true;
        }
        if (data == null) {
            return false;
        }
        for (int i = offset; i < offset + pattern.length; i++) {
            if (data[dataOffset++] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as matchesAt, but the number of bytes compared is given by length.
     */
    static boolean matchesRange(byte[] pattern, int offset, byte[] data, int dataOffset, int length) {
        if (pattern == null) {
            return true;
        }
        if (data == null) {
            return false;
        }
        for (int j = offset; j < offset + length; j++) {
            if (data[dataOffset++] != pattern[j]) {
                return false;
            }
        }
        return true;
    }

    public static String toHexEscape(int value) {
        StringBuffer localStringBuffer = new StringBuffer();
        // Only the low 16 bits are kept. If the high byte is 0xFF, only the low byte remains, so
        // 0xFF8A gives "8A".
        int i = value & 0xFFFF;
        if ((i & 0xFF00) == 65280) {
            i &= 255;
        }
        if (i > 256) {
            if (i < 16) {
                localStringBuffer.append(buildKeyString(0, 0, 0).intern());
            }
        }
        // Values 256..4095 have three hex digits, so they get one prefix char from
        // buildKeyString(0, 0, 0).
        if (i > 255 && i < 4096) {
            localStringBuffer.append(buildKeyString(0, 0, 0).intern());
        }
        localStringBuffer.append(Integer.toHexString(i).toUpperCase(Locale.US));
        String str = localStringBuffer.toString();
        return str;
    }

    // Reads the bytes as an unsigned big-endian number.
    public static long bytesToLong(byte[] data, int offset, int length) {
        // l3 is the place value of the current byte, starting at the last byte. For example
        // {0x01,0x02} gives 2 + 1*256 = 258. After eight bytes l3 overflows to 0, so only the last
        // eight bytes count.
        long result = 0L;
        long l3 = 1L;
        int j = offset + length - 1;
        while (j >= offset) {
            result += (data[j] & 0xFF) * l3;
            l3 <<= 8;
            j--;
        }
        return result;
    }

    public static long bytesToLongFull(byte[] data) {
        long result = bytesToLong(data, 0, data.length);
        return result;
    }

    // endregion

    // region $$ Byte Conversion $$

    public static byte[] parseHexTokens(String tokens) {
        // Splits on whitespace. Each token is parsed in base 16 and cut to its low byte, so "1FF"
        // gives 0xFF; a bad token throws NumberFormatException.
        if (tokens == null) {
            return null;
        }
        StringTokenizer tok = new StringTokenizer(tokens);
        byte[] result = new byte[tok.countTokens()];
        for (int j = 0; tok.hasMoreTokens(); ) {
            result[j++] = (byte) (Integer.parseInt(tok.nextToken(), 16) & 0xFF);
        }
        return result;
    }

    public static byte[] parseBytes(String text, String separator,
            int radix) {
        if (text == null) {
            return null;
        }
        byte[] arrayOfByte = new byte[text.length() / 2];
        // With no separator, each pair of chars is read in the given radix, so the text length
        // must be even. With any other separator its value and the radix are ignored, and the text
        // is split on whitespace.
        if (separator.equals("")) {
            int i = 0;
            int j = 0;
            while (i < text.length()) {
                arrayOfByte[j] = (byte) Integer.parseInt(text.substring(i, i + 2), radix);
                i += 2;
                j++;
            }
        } else {
            arrayOfByte = parseHexTokens(text);
        }
        return arrayOfByte;
    }

    public static String joinHexBytes(byte[] data, int offset,
            int length, String separator) {
        if (data == null) {
            return "";
        }
        // Every byte, the last one included, is followed by the separator.
        StringBuffer localStringBuffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            String str3 = Integer.toHexString(data[(i + offset)] & 0xFF);
            // One-digit values get a prefix char from the decode helpers so that every byte takes
            // two chars.
            if (str3.length() == 1) {
                byte[] lookupArray = new byte[]{};
                String lookupKey = decodeString(decodeWithTable(false, lookupArray, new int[]{}).intern()).intern();
                str3 = lookupKey + str3;
            }
            localStringBuffer.append(str3.toUpperCase(Locale.US) + separator);
        }
        return localStringBuffer.toString();
    }

    // Printable bytes (32..125) are written as characters, all others as hex.
    static String formatBytes(byte[] data, int offset,
            int length, String separator) {
        if (data == null) {
            return "";
        }
        StringBuffer localStringBuffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            String str;
            // Bytes are signed, so 0x80..0xFF are negative and take the hex branch. Printable
            // chars are also uppercased, so "a" is shown as "A".
            if (data[(i + offset)] >= 32 && data[(i + offset)] <= 125) {
                str = String.valueOf((char) (data[(i + offset)] & 0xFF));
            } else {
                str = Integer.toHexString(data[(i + offset)] & 0xFF);
                if (str.length() == 1) {
                    byte[] lookupArray = new byte[]{};
                    String lookupKey = decodeString(decodeWithTable(false, lookupArray, new int[]{}).intern()).intern();
                    str = lookupKey + str;
                }
            }
            localStringBuffer.append(str.toUpperCase(Locale.US) + separator);
        }
        return localStringBuffer.toString();
    }

    static String formatDecimalBytes(byte[] data, int offset,
            int length, String separator) {
        if (data == null) {
            return "";
        }
        StringBuffer outer = new StringBuffer(length);
        for (int n = 0; n < length; n++) {
            // Unsigned value 0..255 in decimal; only one-digit values get the prefix.
            String result = Integer.toString(data[(n + offset)] & 0xFF);
            if (result.length() == 1) {
                byte[] innerArr = new byte[]{};
                String innerLabel = decodeString(decodeWithTable(false, innerArr, new int[]{}).intern()).intern();
                result = innerLabel + result;
            }
            outer.append(result.toUpperCase(Locale.US) + separator);
        }
        return outer.toString();
    }

    public static String toDisplayString(byte[] data) {
        if (data == null) {
            return "";
        }
        // Hex for the whole array, with the separator built from the low bit of mask.
        String str = joinHexBytes(data, 0, data.length,
                buildKeyString(mask & 0x1, (mask & 0x1) - 1,
                        (mask & 0x1) - 1).intern());
        return str;
    }

    public static void copyBytes(byte[] src, short srcOffset,
            byte[] dest, short destOffset, short length) {
        // Copies forward one byte at a time, so when src and dest are the same array and the
        // regions overlap with dest after src, bytes already written are copied again.
        for (int i = 0; i < length; i++) {
            dest[(destOffset + i)] = src[(srcOffset + i)];
        }
    }

    // Reads packed BCD bytes (two decimal digits per byte) as a number.
    static long parseDecimalBytes(byte[] data) {
        // Starts from the last byte, which holds the two lowest digits, low nibble first. For
        // example {0x12,0x34} gives 4 + 30 + 200 + 1000 = 1234.
        long result = 0L;
        long i = 1L;
        int k = data.length - 1;
        while (k >= 0) {
            result += (data[k] & 0xF) * i;
            i *= 10L;
            result += (data[k] >> 4) * i;
            i *= 10L;
            k--;
        }
        return result;
    }

    // Packs the decimal digits of the value into BCD bytes, most significant first.
    public static byte[] intToBcd(int value) {
        int j = 0;
        // Counts the decimal digits; a value of 0 has none and gives an empty array.
        for (int k = value; k != 0; k /= 10) {
            j++;
        }
        int size;
        if (j % 2 == 0) {
            size = j / 2;
        } else {
            size = (j + 1) / 2;
        }
        boolean odd = j % 2 != 0;
        byte[] result = new byte[size];
        // Digits go in from least significant, low nibble first, and the array is then reversed.
        // For example 12345 builds {0x45,0x23,0x01} and returns {0x01,0x23,0x45}; with an odd
        // count the top digit is alone in its byte.
        for (int m = 0; m < j; m++) {
            byte b = (byte) (value % 10);
            if (m == j - 1 && odd) {
                result[m / 2] = b;
            } else if (m % 2 == 0) {
                result[m / 2] = b;
            } else {
                byte byteVar = (byte) (b << 4);
                result[m / 2] |= byteVar;
            }
            value /= 10;
        }
        for (int m = 0; m < size / 2; m++) {
            byte byteVar = result[m];
            result[m] = result[size - m - 1];
            result[(size - m - 1)] = byteVar;
        }
        return result;
    }

    // Packs the trailing decimal digits of the string into six BCD bytes.
    static byte[] packDigits(String digits) {
        // Fills from result[5] backward, starting with the string's last digit in the low nibble.
        // For example "123" gives result[5]=0x23 and result[4]=0x01, leaving the rest zero. Only
        // the last twelve digits fit, and the string must not be empty.
        byte[] result = new byte[6];
        int n = digits.length() - 1;
        for (int j = 5; j >= 0; j--) {
            result[j] = ((byte) (digits.charAt(n--) - '0'));
            if (n < 0) {
                return result;
            }
            result[j] = ((byte) (result[j] | digits.charAt(n--) - '0' << 4));
            if (n < 0) {
                return result;
            }
        }
        return result;
    }

    public static byte[] hexToBytes(String text, String separator) {
        if (text == null) {
            return null;
        }
        byte[] result = new byte[text.length() / 2];
        if (separator.equals("")) {
            int j = 0;
            int k = 0;
            while (j < text.length()) {
                result[k] = ((byte) Integer.parseInt(text.substring(j, j + 2)));
                j += 2;
                k++;
            }
        } else {
            result = parseHexTokens(text);
        }
        return result;
    }

    static String toHexChars(byte[] data) {
        if (data != null) {
            // Same output as toDisplayString; null gives "".
            return joinHexBytes(data, 0, data.length,
                    buildKeyString(mask & 0x1, (mask & 0x1) - 1,
                            (mask & 0x1) - 1).intern());
        }
        return "";
    }

    public static final short combineShort(byte high, byte low) {
        // low is masked so its sign bit cannot take away from high: high 0x12 and low 0x84 give
        // 0x1284.
        short result = (short) (((short) high << 8) + ((short) low & 0xFF));
        return result;
    }

    public static final short readShort(byte[] data, short offset) {
        short result = (short) (((short) data[offset] << 8) + ((short) data[(short) (offset + 1)] & 0xFF));
        return result;
    }

    public static final short writeShort(byte[] data, short offset,
            short value) {
        // Writes big-endian and returns the offset just past the two bytes, so writes can be
        // chained.
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
        return (short) (offset + 2);
    }

    // Returns the nibble index (relative to offset) of the first 0xD nibble, or -1.
    public static short writeShort(byte[] data, short offset) {
        short length = (short) data.length;
        for (short s1 = offset; s1 < length; s1++) {
            byte b = data[s1];
            // 0xD0 as a signed byte is -48, so this tests the high nibble, which comes first. For
            // example {0x12,0x3D} from offset 0 gives (1<<1)+1 = 3.
            if ((b & ~0xF) == -48) {
                return (short) (s1 - offset << 1);
            }
            if ((b & 0xF) == 13) {
                return (short) ((s1 - offset << 1) + 1);
            }
        }
        return -1;
    }

    // endregion

    // region $$ Nibble Copy $$

    // Copies a run of nibbles; offsets and count are given in nibbles.
    public static void packNibbles(byte[] src, short srcNibble,
            byte[] dest, short destNibble, short count) {
        // Nibble 2k is the high half of byte k and nibble 2k+1 is the low half; four cases follow,
        // chosen by the parity of the two starting positions.
        boolean srcEven = srcNibble % 2 == 0;
        boolean destEven = destNibble % 2 == 0;
        // Both odd: copy one low nibble, which lines both positions up on even nibbles for the
        // whole-byte path.
        if (!srcEven && !destEven) {
            short index = (short) (destNibble / 2);
            dest[index] = (byte) ((dest[index] & 0xF0) + (src[(short) (srcNibble / 2)] & 0xF));
            count--;
            destNibble++;
            srcNibble++;
            destEven = true;
            srcEven = true;
        }
        if (srcEven && destEven) {
            copyBytes(src, (short) (srcNibble / 2), dest, (short) (destNibble / 2), (short) (count / 2));
            if (count % 2 == 0) {
                return;
            }
            // An odd count leaves one high nibble to copy; the low nibble of that dest byte is
            // kept.
            short index = (short) ((short) (destNibble + count) / 2);
            dest[index] = (byte) ((dest[index] & 0xF) + (src[(short) ((short) (srcNibble + count) / 2)] & 0xF0));
            return;
        }
        // Source odd, dest even: each dest byte joins a source low nibble and the next source high
        // nibble. For example src {0x12,0x34} from nibble 1, count 2, gives dest[0]=0x23.
        if (destEven) {
            short s3 = (short) (srcNibble / 2);
            short s4 = (short) (destNibble / 2);
            short s5 = (short) (s4 + count / 2);
            while (s4 < s5) {
                dest[s4] = (byte) ((src[s3] << 4) + (src[++s3] >> 4 & 0xF));
                s4++;
            }
            if (count % 2 != 0) {
                dest[s4] = (byte) ((dest[s4] & 0xF) + (src[s3] << 4));
            }
            return;
        }
        // Source even, dest odd: each source byte is split over the low half of one dest byte and
        // the high half of the next.
        short s3 = (short) (destNibble / 2);
        short s4 = (short) (srcNibble / 2);
        short s5 = (short) (s4 + count / 2);
        for (; s4 < s5; s4++) {
            dest[s3] = (byte) ((dest[s3] & 0xF0) + (src[s4] >> 4 & 0xF));
            s3++;
            dest[s3] = (byte) ((dest[s3] & 0xF) + (src[s4] << 4));
        }
        if (count % 2 != 0) {
            dest[s3] = (byte) ((dest[s3] & 0xF0) + (src[s4] >> 4 & 0xF));
        }
    }

    // endregion

    // region $$ TLV Parsing $$

    // Records, for each wanted tag, the running value offset at which it occurs; returns the total value length.
    public static short scanTagged(byte[] data, short offset,
            short length, short[] tags,
            short[] valueOffsets, short valueOffset) {
        // If the total is over 127, the largest one-byte BER length, recorded offsets move up by
        // one.
        short result = sumLengths(data, offset, length);
        if (result > 127) {
            valueOffset++;
        }
        short m = offset;
        // m moves past the tag and length bytes only, so data is read as a list of headers with no
        // values between them. For example lengths 2 and 3 from valueOffset 5 record 5 and 7 and
        // return 5. Tags not found leave their valueOffsets entry as it was.
        while (m < (short) (offset + length)) {
            short i = parseTag(data, m);
            for (short j = 0; j < tags.length; j++) {
                if (lastShort == tags[j]) {
                    valueOffsets[j] = valueOffset;
                    break;
                }
            }
            valueOffset = (short) (stride + valueOffset);
            m += i;
        }
        return result;
    }

    /**
     * Adds the length of each header in the range; the short sum wraps past 32767.
     */
    public static short sumLengths(byte[] data, short offset,
            short length) {
        short i = 0;
        short m = offset;
        while (m < (short) (offset + length)) {
            short j = parseTag(data, m);
            i = (short) (stride + i);
            m += j;
        }
        return i;
    }

    // Reads the tag at the offset into lastShort and its one-byte length into stride,
    // skipping 0x00 and 0xFF padding; returns the size of the tag and length bytes.
    private static short parseTag(byte[] data, short offset) {
        short pos = offset;
        while (true) {
            if (data[pos] != 0 && data[pos] != -1) {
                short s1 = pos;
                // Low five bits all set mark a multi-byte tag, and it goes on while the following
                // bytes have their high bit set. Tags longer than two bytes leave lastShort as it
                // was.
                if ((data[pos] & 0x1F) == 31) {
                    do {
                        pos++;
                    } while ((data[pos] & 0x80) == 128);
                }
                short s2 = (short) (pos + 1);
                short tagSize = (short) (s2 - s1);
                if (tagSize == 1) {
                    lastShort = ((short) (data[s1] & 0xFF));
                } else if (tagSize == 2) {
                    lastShort = (short) (((short) (data[s1] & 0xFF) << 8)
                            + (short) (data[(short) (s1 + 1)] & 0xFF));
                }
                stride = 0;
                // Only a one-byte length is read here; parseBerTag also handles the long form.
                stride = ((short) (data[s2] & 0xFF));
                return (short) ((short) (s2 + 1) - offset);
            }
            pos++;
        }
    }

    // endregion

    // region $$ Arithmetic & Copy $$

    public static byte[] xorBytes(byte[] first,
            byte[] second) {
        // Result length follows first, so second must be at least as long.
        byte[] arrayOfByte = new byte[first.length];
        for (short i = 0; i < first.length; i++) {
            arrayOfByte[i] = ((byte) (first[i] ^ second[i]));
        }
        return arrayOfByte;
    }

    // Returns the position of the last 0x80 byte after the offset, or 0.
    public static short findLastIndex(byte[] data, short offset,
            short length) {
        // Scans backward; data[offset] itself is not checked, so 0 is also the not-found result.
        for (short k = (short) (offset + length - 1); k > offset; k--) {
            if (data[k] == -128) {
                return (short) (k - offset);
            }
        }
        return 0;
    }

    // Adds two 12-digit numbers stored one decimal digit per byte; returns false on overflow.
    public static boolean addBcd(byte[] first,
            byte[] second, byte[] result) {
        byte b1 = 0;
        // Index 11 is the least significant digit. b1 keeps the previous sum so a carry can be
        // taken from it: 9+5 stores 4 and adds 1 to the next digit. If a carry remains after index
        // 0, the method returns false.
        for (short s = 11; s >= 0; s--) {
            int sum = first[s] + second[s];
            int carry = b1 > 9 ? 1 : 0;
            b1 = (byte) (sum + carry);
            int b3 = b1 > 9 ? 10 : 0;
            result[s] = ((byte) (b1 - b3));
        }
        if (b1 > 9) {
            return false;
        }
        return true;
    }

    byte[] copyRange(byte[] data, int offset, int length) {
        // Plain copy of length bytes; throws if the range runs past data.
        byte[] arrayOfByte = new byte[length];
        System.arraycopy(data, offset, arrayOfByte, 0, length);
        return arrayOfByte;
    }

    // endregion

    // region $$ Hex & BER Helpers $$

    public static String parseTagString(String text) {
        char[] chars = text.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            // Each char is written as hex with no padding, so "A1" gives "4131", but a char below
            // 0x10 gives one digit.
            buffer.append(Integer.toHexString(chars[i]));
        }
        return buffer.toString();
    }

    public static byte[] hexStringToBytes(String text) {
        int length = text.length();
        byte[] arrayOfByte = new byte[length / 2];
        // Two hex digits per byte, so "1A" gives 0x1A; an odd length throws on the last charAt.
        for (int i = 0; i < length; i += 2) {
            arrayOfByte[(i / 2)] =
                    ((byte) (Character.digit(text.charAt(i), 16) << 4 | Character.digit(text.charAt(i + 1), 16)));
        }
        return arrayOfByte;
    }

    public static short readUnsignedByte(byte[] data, short offset) {
        short s = (short) (data[offset] & 0xFF);
        return s;
    }

    // Reads a BER tag into tagAndLength[0] and its length into tagAndLength[1],
    // skipping 0x00 and 0xFF padding; returns the size of the tag and length bytes.
    public static short parseBerTag(byte[] data, short offset,
            short[] tagAndLength) {
        short s = offset;
        while (true) {
            if (data[s] != 0 && data[s] != -1) {
                short start = s;
                if ((data[s] & 0x1F) == 31) {
                    do {
                        s++;
                    } while ((data[s] & 0x80) == 128);
                }
                short lengthPos = (short) (s + 1);
                short tagSize = (short) (lengthPos - start);
                if (tagSize == 1) {
                    tagAndLength[0] = (short) (data[start] & 0xFF);
                } else if (tagSize == 2) {
                    tagAndLength[0] = (short) (((short) (data[start] & 0xFF) << 8)
                            + (short) (data[(short) (start + 1)] & 0xFF));
                }
                tagAndLength[1] = 0;
                // High bit clear means the short form: the byte is the length itself.
                if ((data[lengthPos] & ~0x7F) == 0) {
                    tagAndLength[1] = (short) data[lengthPos];
                    return (short) ((short) (lengthPos + 1) - offset);
                }
                // Long form: the low seven bits give how many length bytes follow, read
                // big-endian. For example 0x82 0x01 0x00: 1, shifted to 256, plus 0 gives 256.
                for (short count = (short) (data[lengthPos] & 0x7F); count > 0; count--) {
                    lengthPos++;
                    short next = (short) data[lengthPos];
                    short current = tagAndLength[1];
                    if (next < 0) {
                        next += 256;
                    }
                    tagAndLength[1] = (short) (current + next);
                    if (count > 1) {
                        tagAndLength[1] <<= 8;
                    }
                }
                return (short) ((short) (lengthPos + 1) - offset);
            }
            s++;
        }
    }

    public static String encodeHexBytes(byte[] data) {
        // Builds a String from the bytes returned by Hex.encode, using the platform default
        // charset.
        String s = new String(Hex.encode(data));
        return s;
    }

    // endregion
}
