/*
 * Holds a badge's icon and label; each accessor and toString also advance two shared static
 * counters, generation and sequence, each kept in 0..127 by taking the sum mod 128. toString joins
 * a prefix built by decode, the label, and two closing characters chosen by counter parity.
 */
package app.core;

import android.graphics.drawable.Drawable;

public class Badge {
    private static int mask = 12;
    /**
     * generation and sequence feed each other: each method sets one from the other plus a
     * constant, so the order of calls changes later values.
     */
    private static int generation = 0;
    private static int key = -275824752;
    private static int sequence = 1;
    private static byte[] bytes = {13, -4, 62, -2, 34, 41, 24, 54, 10, 52, 30, 48, 29, 24, 38, 23, 58, 21, 52, 65, -14, 37,
            38, 34, 35, 30, 69, 0};
    private static short[] shorts = null;
    private static int charBase = 126982267;
    private Drawable icon;
    private String label;

    public String getLabel() {
        int zero = 2 % 2;
        int step = sequence + 67;
        generation = step % 128;
        String str = label;
        if (step % 2 != 0) {
            int crash = 13 / 0;
        }
        return str;
    }

    public Drawable getIcon() {
        int zero = 2 % 2;
        int step = generation + 21;
        sequence = step % 128;
        Drawable drawable = icon;
        int next = sequence + 115;
        generation = next % 128;
        return drawable;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int step = generation + 9;
        sequence = step % 128;
        sb.append(decode((byte) 0, -126982184, (short) -35, 275824752, 16).intern());
        sb.append(label);
        int next = sequence + 29;
        generation = next % 128;
        // The closing pair depends on whether the new counter value is odd.
        if (next % 2 != 0) {
            return sb.append('e').append('<').toString();
        }
        return sb.append('\'').append('}').toString();
    }

    // Decodes an obfuscated string from the packed byte (or short) table.
    private static String decode(byte xorKey, int firstChar, short addend, int indexOffset, int lengthOffset) {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // With mask 12 and the lengthOffset 16 passed by toString, length is 28, which equals the
        // table size.
        int length = mask + lengthOffset;
        // A combined value of exactly -1 means the length is read from the table at key plus
        // indexOffset instead.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = sequence + 17;
            generation = step % 128;
            if (step % 2 != 0) {
                Object[] none = null;
                int ignored = none.length;
            }
            if (bytes != null) {
                length = (byte) (bytes[key + indexOffset] + mask);
            } else {
                length = (short) (shorts[key + indexOffset] + mask);
            }
        }
        if (length > 0) {
            // Reading starts near the end of the table; for toString's arguments the index is
            // 275824752 + 28 - 2 - 275824752 = 26.
            int index = indexOffset + length - 2 + key;
            int adjust;
            if (lengthFromTable) {
                int step = sequence + 11;
                generation = step % 128;
                adjust = step % 2 != 0 ? 0 : 1;
            } else {
                adjust = 0;
            }
            index += adjust;
            // The first character comes only from charBase plus firstChar, without reading the
            // table.
            char c = (char) (charBase + firstChar);
            sb.append(c);
            int count = 1;
            while (count < length) {
                int step = sequence + 33;
                generation = step % 128;
                if (step % 2 != 0) {
                    Object[] none = null;
                    int ignored = none.length;
                }
                if (bytes != null) {
                    // Each later character is the previous one plus the table entry with addend
                    // added and XORed with xorKey, walking the index down to 0.
                    c = (char) (((byte) (bytes[index--] + addend) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (shorts[index--] + addend) ^ xorKey) + c);
                }
                sb.append(c);
                count++;
                int next = generation + 95;
                sequence = next % 128;
            }
        }
        return sb.toString();
    }
}
