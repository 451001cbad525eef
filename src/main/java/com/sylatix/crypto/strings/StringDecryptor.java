package com.sylatix.crypto.strings;

import com.sylatix.sdk.Marker;
import com.sylatix.codec.CryptoContext;

import app.core.CharIndex;
import app.core.StringCipher;

final class StringDecryptor {
    private static long key;
    // State counters that every call advances as a side effect.
    private static int stepA = 0;
    private static int stepB;
    private static int readIndex;
    private static int writeIndex;
    private static char xorKey;
    private static char[] table;

    static {
        stepB = 1;
        initKey();
        readIndex = 0;
        writeIndex = 1;
        xorKey = '\u0005';
        table = new char[]{};
        stepB = (stepA + 37) % 128;
    }

    private Marker provider;
    private int counter;

    StringDecryptor() {
        provider = CryptoContext.getInstance();
        counter = 0;
    }

    final void toggleFlag() {
        int sum = writeIndex + 73;
        readIndex = sum % 128;
        if (sum % 2 != 0) {
            stepA = (stepB + 115) % 128;
            counter = 1;
        } else {
            stepB = (stepA + 125) % 128;
            counter = 0;
        }
    }

    // Decodes the input two characters at a time through a Playfair-style lookup table.
    private static String decodePair(byte shift, int length, String data) {
        stepA = (stepB + 99) % 128;
        char[] data2 = null;
        if (data != null) {
            data2 = data.toCharArray();
            stepB = (stepA + 85) % 128;
            readIndex = (writeIndex + 7) % 128;
        }
        final char[] keyChars = StringDecryptor.table;
        final char flagKey = StringDecryptor.xorKey;
        final char[] decrypted = new char[length];
        if (length % 2 != 0) {
            length--;
            decrypted[length] = (char) (data2[length] - shift);
        }
        if (length > 1) {
            writeIndex = (readIndex + 9) % 128;
            for (int pos = 0; pos < length; pos += 2) {
                stepB = (stepA + 11) % 128;

                final char cur = data2[pos];
                final char next = data2[pos + 1];
                if (cur == next) {
                    decrypted[pos] = (char) (cur - shift);
                    decrypted[pos + 1] = (char) (next - shift);
                    continue;
                }
                final int r0 = CharIndex.rowOf(cur, flagKey);
                final int c0 = CharIndex.columnOf(cur, flagKey);
                final int r2 = CharIndex.rowOf(next, flagKey);
                final int c2 = CharIndex.columnOf(next, flagKey);
                if (c0 == c2) {
                    // Same column: shift both rows.
                    final int i4 = CharIndex.shift(r0, flagKey);
                    final int i5 = CharIndex.shift(r2, flagKey);
                    final int l3 = CharIndex.indexAt(i4, c0, flagKey);
                    final int l4 = CharIndex.indexAt(i5, c2, flagKey);
                    decrypted[pos] = keyChars[l3];
                    decrypted[pos + 1] = keyChars[l4];
                } else if (r0 == r2) {
                    // Same row: shift both columns.
                    int sum = writeIndex + 79;
                    readIndex = sum % 128;
                    if (sum % 2 != 0) {
                        stepA = (stepB + 71) % 128;
                    }
                    final int i4 = CharIndex.shift(c0, flagKey);
                    final int i5 = CharIndex.shift(c2, flagKey);
                    final int l3 = CharIndex.indexAt(r0, i4, flagKey);
                    final int l4 = CharIndex.indexAt(r2, i5, flagKey);
                    decrypted[pos] = keyChars[l3];
                    decrypted[pos + 1] = keyChars[l4];
                    stepB = (stepA + 15) % 128;
                    readIndex = (writeIndex + 79) % 128;
                } else {
                    // Rectangle: swap the columns.
                    final int i0 = CharIndex.indexAt(r0, c2, flagKey);
                    final int i2 = CharIndex.indexAt(r2, c0, flagKey);
                    decrypted[pos] = keyChars[i0];
                    decrypted[pos + 1] = keyChars[i2];
                }
            }
        }
        return new String(decrypted);
    }

    final void advanceCounter() {
        int sum = readIndex + 81;
        writeIndex = sum % 128;
        if (sum % 2 == 0) {
            stepA = (stepB + 107) % 128;
            counter = counter << 1;
            decodePair((byte) 99, 1, decryptChars(new char[]{}).intern()).intern();
            // Always throws ArrayIndexOutOfBoundsException.
            (new Object[0])[1] = counter;
        } else {
            counter++;
            decodePair((byte) 87, 40, decryptChars(new char[]{}).intern()).intern();
            (new Object[1])[0] = counter;
        }
        stepB = (stepA + 119) % 128;
    }

    final int getCounter() {
        int sum = writeIndex + 101;
        readIndex = sum % 128;
        if (sum % 2 != 0) {
            stepA = (stepB + 101) % 128;
            // Always throws NullPointerException.
            ((StringDecryptor) null).hashCode();
        }

        final int result = counter;
        sum = writeIndex + 99;
        readIndex = sum % 128;
        if (sum % 2 != 0) {
            stepA = (stepB + 41) % 128;
        }

        return result;
    }

    private static String decryptChars(char[] encoded) {
        char[] chars = StringCipher.decode(StringDecryptor.key, encoded);
        stepB = (stepA + 105) % 128;
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * StringDecryptor.key);
            stepA = (stepB + 29) % 128;
        }
        return new String(chars, 4, chars.length - 4);
    }

    private static void initKey() {
        StringDecryptor.key = 2078093199590897005L;
    }
}
