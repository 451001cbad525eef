/*
 * Holds a mutable record of a count, tag, mode, level, version, flag byte, short count and payload
 * behind plain getters and setters, and toString joins each value after a label rebuilt from
 * ENCODED by decodeString. Every accessor also rewrites the shared static counters oddCounter and
 * evenCounter. Each such write sets one counter to the other plus an odd constant modulo 128, so
 * both keep their parity and the guarded branches stay untaken. The counters are static and
 * unsynchronized, so all instances and threads share them, but no stored field depends on them.
 */
package com.pelvinex.cbp.sdk.config;

import java.util.ArrayList;

public class ProfileRecord {

    // Encoded data from which decodeString builds the labels used by toString().
    private static final byte[] ENCODED = {0x49, (byte)0xdc, (byte)0xe5, (byte)0x9e, 0x58, (byte)0xa9, 0x0b, (byte)0xff, (byte)0xf9, 0x0e, (byte)0xe9, (byte)0xfe, 0x25, 0x16, 0x58, (byte)0xa9, 0x0b, (byte)0xff, (byte)0xf9, 0x14, (byte)0xe3, (byte)0xf3, 0x03, (byte)0xef, 0x08, 0x2a, 0x16, 0x58, (byte)0xb9, (byte)0xfe, (byte)0xeb, 0x2a, (byte)0xdf, (byte)0xe9, 0x0f, 0x0e, (byte)0xe5, (byte)0xfc, (byte)0xef, 0x0a, (byte)0xed, 0x36, 0x16, 0x58, (byte)0xb8, (byte)0xfb, (byte)0xfe, (byte)0xf6, (byte)0xf8, 0x08, (byte)0xf1, (byte)0xff, (byte)0xeb, 0x11, (byte)0xfd, 0x1d, (byte)0xcd, (byte)0xf5, 0x05, (byte)0xf8, 0x01, 0x27, (byte)0xdf, (byte)0xe9, 0x0f, 0x23, 0x16, 0x01, 0x02, 0x25, 0x16, 0x58, (byte)0xb0, (byte)0xf9, 0x08, (byte)0xfe, (byte)0xe9, 0x0b, 0x0e, 0x0b, (byte)0xff, (byte)0xf9, (byte)0xf1, (byte)0xe5, (byte)0xfc, (byte)0xef, 0x0a, (byte)0xed, 0x36, 0x16, 0x58, (byte)0xa9, 0x0b, (byte)0xff, (byte)0xf9, 0x0d, (byte)0xe9, (byte)0xf9, 0x2b, 0x16, 0x58, (byte)0xa9, 0x0b, (byte)0xff, (byte)0xf9, 0x11, (byte)0xe5, (byte)0xfc, (byte)0xef, 0x0a, (byte)0xed, 0x36, 0x16};

    // Opaque-predicate counters: oddCounter only ever holds odd values and evenCounter even ones,
    // so the calls on a null receiver below are never reached.
    private static int oddCounter = 1;
    private static int evenCounter = 0;

    private static int reservedValue = 241;

    static {
        // Starting from evenCounter 0, this makes oddCounter 119, which is odd as the parity rule
        // needs.
        oddCounter = (evenCounter + 119) % 128;
    }

    private int count;

    private byte tag;

    private byte mode;

    private byte level;

    private short version;

    private byte flagByte;

    private short countShort;

    private byte[] payload;

    public int getCount() {
        oddCounter = (evenCounter + 99) % 128;
        final int result = count;
        oddCounter = (evenCounter + 89) % 128;
        return result;
    }

    public void setCount(final int count) {
        oddCounter = (evenCounter + 57) % 128;
        this.count = count;
        evenCounter = (oddCounter + 45) % 128;
    }

    public byte getTag() {
        oddCounter = (evenCounter + 47) % 128;
        final byte result = tag;
        oddCounter = (evenCounter + 51) % 128;
        return result;
    }

    public void setTag(final byte tag) {
        evenCounter = (oddCounter + 75) % 128;
        this.tag = tag;
        oddCounter = (evenCounter + 43) % 128;
    }

    public byte getMode() {
        oddCounter = (evenCounter + 21) % 128;
        final byte result = mode;
        oddCounter = (evenCounter + 73) % 128;
        return result;
    }

    public void setMode(final byte mode) {
        // evenCounter is even, so adding 67 gives an odd check and the test below is false.
        final int check = evenCounter + 67;
        oddCounter = check % 128;
        this.mode = mode;
        if (check % 2 == 0) {
            ((ProfileRecord) null).superHashCode();
        }
    }

    public byte getLevel() {
        evenCounter = (oddCounter + 15) % 128;
        final byte result = level;
        evenCounter = (oddCounter + 107) % 128;
        return result;
    }

    public void setLevel(final byte level) {
        oddCounter = (evenCounter + 23) % 128;
        this.level = level;
        evenCounter = (oddCounter + 97) % 128;
    }

    public short getVersion() {
        evenCounter = (oddCounter + 105) % 128;
        return version;
    }

    public void setVersion(final short version) {
        evenCounter = (oddCounter + 31) % 128;
        this.version = version;
        // evenCounter was just set to an even value, so check is odd.
        final int check = evenCounter + 89;
        oddCounter = check % 128;
        if (check % 2 == 0) {
            ((ProfileRecord) null).superHashCode();
        }
    }

    public byte getFlagByte() {
        // Both checks add an odd constant to the odd oddCounter, so both sums are even and neither
        // != 0 test passes.
        final int check = oddCounter + 65;
        evenCounter = check % 128;
        final byte result = flagByte;
        if (check % 2 != 0) {
            ((ProfileRecord) null).superHashCode();
        }
        final int secondCheck = oddCounter + 99;
        evenCounter = secondCheck % 128;
        if (secondCheck % 2 != 0) {
            ((ProfileRecord) null).superHashCode();
        }
        return result;
    }

    public void setFlagByte(final byte flagByte) {
        oddCounter = (evenCounter + 79) % 128;
        this.flagByte = flagByte;
        evenCounter = (oddCounter + 5) % 128;
    }

    public short getCountShort() {
        // An even evenCounter plus 91 is odd, so the == 0 test fails.
        final int check = evenCounter + 91;
        oddCounter = check % 128;
        final short result = countShort;
        if (check % 2 == 0) {
            ((ProfileRecord) null).superHashCode();
        }
        return result;
    }

    public void setCountShort(final short countShort) {
        oddCounter = (evenCounter + 119) % 128;
        this.countShort = countShort;
        oddCounter = (evenCounter + 87) % 128;
    }

    public byte[] getPayload() {
        oddCounter = (evenCounter + 125) % 128;
        final byte[] result = payload;
        oddCounter = (evenCounter + 29) % 128;
        return result;
    }

    public void setPayload(final byte[] payload) {
        oddCounter = (evenCounter + 75) % 128;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // This derived value serves as both pads and trim for the first label; the later labels
        // all pass ENCODED[60] as trim.
        final int zero = ENCODED[60] - 1;
        // Parts alternate a decoded label and a field value, eight pairs, and are joined in that
        // order with no separator.
        final ArrayList<String> parts = new ArrayList<String>();
        parts.add(decodeString(62, zero, zero));
        parts.add(count + "");
        parts.add(decodeString(66, (int) ENCODED[34], ENCODED[60]));
        parts.add(tag + "");
        parts.add(decodeString(85, (int) ENCODED[58] + 1, ENCODED[60]));
        parts.add(mode + "");
        parts.add(decodeString(ENCODED[7], (int) ENCODED[7] & 6, ENCODED[60]));
        parts.add(level + "");
        parts.add(decodeString(95, (int) 9, ENCODED[60]));
        parts.add(version + "");
        parts.add(decodeString((int) ENCODED[39] - 1, ENCODED[39] - 1, ENCODED[60]));
        parts.add(flagByte + "");
        parts.add(decodeString(ENCODED[13], ENCODED[95] - 1, ENCODED[60]));
        parts.add(countShort + "");
        parts.add(decodeString(ENCODED[61] - 1, ENCODED[19], ENCODED[60]));
        // Concatenating the array uses its default Object string (type and identity hash), not its
        // bytes; a null payload yields "null".
        parts.add(payload + "");

        final StringBuilder sb = new StringBuilder();
        for (final String s : parts) {
            sb.append(s);
        }
        final String toStr = sb.toString();
        evenCounter = (oddCounter + 83) % 128;
        return toStr;
    }

    // Builds pads + 5 characters: each one is the previous value minus the next ENCODED byte minus 4.
    private static String decodeString(int offset, int pads, int trim) {
        // The buffer holds pads + 5 bytes and starts at trim * 14 + 110 (trim 1 gives 124). Byte k
        // reads ENCODED[offset + 4 + k], so offset + pads + 8 must be a valid index or the read
        // throws ArrayIndexOutOfBoundsException.
        int idx = 0;
        int pos = offset + 4;
        final byte[] array = ENCODED;
        int value = trim * 14 + 110;
        final int size = pads + 5;
        final byte[] data = new byte[size];
        final int last = size - 1;
        if (array == null) {
            value = value - pos - 4;
            oddCounter = (evenCounter + 75) % 128;
        }
        while (true) {
            // The cast keeps only the low 8 bits, so repeated subtraction wraps around instead of
            // going negative.
            data[idx] = (byte) value;
            pos++;
            // The buffer is full once idx reaches last, so this return is the only exit from the
            // loop.
            if (idx == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte
                // straight to a char from 0 to 255 without using a charset. intern then returns
                // the canonical instance.
                return new String(data, 0).intern();
            }
            idx++;
            final byte b = array[pos];
            oddCounter = (evenCounter + 53) % 128;
            value = value - b - 4;
            oddCounter = (evenCounter + 75) % 128;
        }
    }

    /**
     * Returns Object's identity hash and skips any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
