package com.sylatix.bytes;

import com.sylatix.crypto.EncodedPayload;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte, bit and number helpers of the payment code, and the encoding of EMV data object lists
 * (DOL): each entry is a BER tag followed by a one-byte length.
 */
public final class BitUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private BitUtils() {
    }

    public static String toHex(final byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX_DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHex(final ByteSequence data) {
        return data == null ? "" : toHex(data.toBytes());
    }

    /** The bytes as upper case hex, for logs. */
    public static String format(final ByteSequence data) {
        return toHex(data);
    }

    public static boolean isBitSet(final byte value, final int bit) {
        return (value & (1 << bit)) != 0;
    }

    /** Big-endian unsigned value of up to eight bytes. */
    public static long toLong(final byte[] data) {
        long value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static long bytesToLong(final byte[] data) {
        return toLong(data);
    }

    /** Big-endian value of up to four bytes. */
    public static int toInt(final byte[] data) {
        return (int) toLong(data);
    }

    /** The four big-endian bytes of the value. */
    public static byte[] toBytes(final int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The length that a BER length field at the start of the bytes gives. */
    public static long readLength(final byte[] data) {
        int first = data[0] & 0xFF;
        if (first < 0x80) {
            return first;
        }
        return toLong(Arrays.copyOfRange(data, 1, 1 + (first & 0x7F)));
    }

    /** An expiry date as EMV keeps it: YYMMDD in BCD. */
    public static ByteSequence fromExpiry(final CardExpiry expiry) {
        return ByteSequence.wrap(new byte[]{
                toBcd(expiry.getYear() % 100), toBcd(expiry.getMonth()), toBcd(expiry.getDay())});
    }

    private static byte toBcd(final int value) {
        return (byte) (((value / 10) << 4) | (value % 10));
    }

    /** Parses a data object list into its entries. */
    public static List<EncodedPayload> parseList(final byte[] dol) {
        List<EncodedPayload> entries = new ArrayList<>();
        int pos = 0;
        while (pos < dol.length) {
            int start = pos;
            if ((dol[pos++] & 0x1F) == 0x1F) {
                while (pos < dol.length && (dol[pos++] & 0x80) != 0) {
                    // subsequent tag bytes
                }
            }
            if (pos >= dol.length) {
                throw new IllegalArgumentException("Data object list ends inside an entry");
            }
            entries.add(new EncodedPayload(Arrays.copyOfRange(dol, start, pos), dol[pos++]));
        }
        return entries;
    }

    public static List<EncodedPayload> toList(final byte[] dol) {
        return parseList(dol);
    }

    /** Encodes the entries as a data object list. */
    public static ByteSequence encode(final List<EncodedPayload> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (EncodedPayload entry : entries) {
            byte[] tag = entry.getTag();
            out.write(tag, 0, tag.length);
            out.write(entry.getLength());
        }
        return ByteSequence.wrap(out.toByteArray());
    }

    public static ByteSequence toByteSequence(final List<EncodedPayload> entries) {
        return encode(entries);
    }

    /** The number of bytes the values of the listed data objects take together. */
    public static int totalLength(final List<EncodedPayload> entries) {
        int total = 0;
        for (EncodedPayload entry : entries) {
            total += entry.getLength();
        }
        return total;
    }

    public static Builder concat(final List<ByteSequence> parts) {
        return new Builder(parts);
    }

    /** Joins byte sequences in order. */
    public static final class Builder {
        private final List<ByteSequence> parts;

        Builder(final List<ByteSequence> parts) {
            this.parts = parts;
        }

        public ByteSequence build() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (ByteSequence part : parts) {
                byte[] bytes = part.toBytes();
                out.write(bytes, 0, bytes.length);
            }
            return ByteSequence.wrap(out.toByteArray());
        }
    }
}
