/*
 * Holds a ByteSequence for the codec framework. createHandle rebuilds a fixed byte sequence by
 * turning an embedded char table into text with decodeChars, unmasking it with decodeString, and
 * parsing the result with ByteSequence.fromHex. setHandle hands a given value to the base class.
 * The decode steps read static tables and a mask that the static initializer sets before any
 * method runs. Most methods also update shared static counters kept between 0 and 127, so calls
 * from any instance or thread change the same state.
 */
package com.sylatix.core.storage.holders.codec;

import app.core.CharTransform;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.codec.BaseHolder;

public final class TokenService extends BaseHolder<ByteSequence> {
    private static char[] decodeTable;
    private static long decodeKey;
    private static int flowIndex;
    private static int flowStep;
    private static int branchIndex;
    private static int branchStep;
    /**
     * Used both by CharTransform and by the per-position XOR in decodeString.
     */
    private static long mask;

    static {
        flowIndex = 0;
        flowStep = 1;
        // This call must come first because decodeChars reads decodeTable and decodeKey.
        initTables3();
        branchIndex = 0;
        branchStep = 1;
        mask = 5418448684694569461L;
        int step = flowStep + 13;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private TokenService() {
    }

    /**
     * The factory's constructor. The byte argument is ignored.
     */
    TokenService(byte token) {
        this();
    }

    @Override
    public final ByteSequence createHandle() {
        int zero = 2 % 2;
        int step = branchIndex + 61;
        branchStep = step % 128;
        if (step % 2 == 0) {
            int inner = flowIndex + 13;
            flowStep = inner % 128;
        }
        // Reads eight table entries starting at offset 0, giving an eight-char encoded string.
        String encoded = decodeChars(8, '\u3e64', 0).intern();
        // decodeString drops a four-char key prefix, so eight encoded chars leave four chars of
        // hex text for fromHex.
        ByteSequence value = ByteSequence.fromHex(decodeString(encoded).intern());
        int after = flowStep + 95;
        flowIndex = after % 128;
        int check = branchStep + 71;
        branchIndex = check % 128;
        boolean fail;
        if (check % 2 != 0) {
            fail = true;
        } else {
            int inner = flowStep + 49;
            flowIndex = inner % 128;
            fail = false;
        }
        if (fail) {
            ((Object) null).hashCode();
        }
        return value;
    }

    @Override
    public final void setHandle(ByteSequence value) {
        int zero = 2 % 2;
        int step = flowStep + 43;
        flowIndex = step % 128;
        int next = flowIndex + 11;
        flowStep = next % 128;
        int branch;
        if (next % 2 == 0) {
            int inner = branchIndex + 45;
            branchStep = inner << -5;
            branch = inner / 3 == 0 ? 0 : 1;
        } else {
            int inner = branchIndex + 89;
            branchStep = inner % 128;
            branch = inner % 2 == 0 ? 0 : 1;
        }
        // Only this call stores the value. The other steps only change the static counters.
        super.setValue(value);
        if (branch != 0) {
            int last = flowIndex + 39;
            flowStep = last % 128;
        }
    }

    // Unmasks an encoded string: the first four chars are the key, the rest the payload.
    private static String decodeString(String encoded) {
        int zero = 2 % 2;
        // If encoded is null, the reference stays null and CharTransform receives a null array.
        Object source = encoded;
        int step = branchStep + 81;
        branchIndex = step % 128;
        if (encoded != null) {
            int inner = flowIndex + 3;
            flowStep = inner % 128;
            source = encoded.toCharArray();
            int after = branchStep + 13;
            branchIndex = after % 128;
        }
        char[] chars = CharTransform.transform(mask, (char[]) source);
        // Chars 0 to 3 form the key, used in turn as index % 4, so unmasking starts at 4.
        int index = 4;
        int next = branchStep + 123;
        branchIndex = next % 128;
        while (true) {
            boolean decodeNext;
            if (index < chars.length) {
                int check = flowStep + 115;
                flowIndex = check % 128;
                decodeNext = check % 2 == 0;
            } else {
                int check = flowIndex + 21;
                flowStep = check % 128;
                decodeNext = false;
            }
            if (!decodeNext) {
                // The key chars are cut off. With an eight-char input, the result has four chars.
                String result = new String(chars, 4, chars.length - 4);
                int tail = branchIndex + 63;
                branchStep = tail % 128;
                return result;
            }
            int round = branchStep + 103;
            branchIndex = round % 128;
            int position = index - 4;
            // Each payload char is XORed with key char index % 4 and with position times mask,
            // keeping the low 16 bits. For example, index 5 uses key char 1 and position 1.
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ position * mask);
            index++;
            int after = flowIndex + 29;
            flowStep = after % 128;
        }
    }

    // Builds a string of the given length from the decode table, starting at offset.
    private static String decodeChars(int length, char key, int offset) {
        int zero = 2 % 2;
        int step = flowStep + 59;
        flowIndex = step % 128;
        char[] chars = new char[length];
        // The start index is 0 or 1, depending on whether the counter sum is even or odd.
        int index = step % 2 != 0 ? 1 : 0;
        while (index < length) {
            int check = flowIndex + 67;
            flowStep = check % 128;
            if (check % 2 == 0) {
                chars[index] = (char) (int) (decodeTable[offset / index] * (index / decodeKey) % key);
                index += 71;
            } else {
                // Each char is table[offset + index] XOR index times decodeKey XOR key, cut to 16
                // bits. At index 0, the index term is zero.
                chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ key);
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * Runs from the static initializer, so both fields are set once when the class loads.
     */
    static void initTables3() {
        decodeKey = -8623845727100981887L;
        decodeTable = new char[]{'\u3325', '\u1e9d', '\u8035', '\u5207', '\ud2a4', '\ue190', '\u7678', '\u3978'};
    }
}
