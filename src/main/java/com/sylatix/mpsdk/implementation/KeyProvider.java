package com.sylatix.mpsdk.implementation;

import app.core.CharIndex;
import app.core.CipherUtil;
import com.sylatix.mpsdk.api.Tag;
import com.sylatix.mpsdk.session.store.EncodedLabel;

public class KeyProvider implements Tag {
    static {
        initKeys();
    }

    private EncodedLabel logger = EncodedLabel.getOrCreate(decryptString(
        6,
        decodeKeyString(new char[]{}).intern(),
        (byte) 98).intern() + KeyProvider.class.getName());
    private Tag delegate;
    private SingleUseKeyManager config;

    public KeyProvider(Tag delegate, SingleUseKeyManager config) {
        this.delegate = delegate;
        this.config = config;
    }

    // Decodes a string enciphered pairwise against a character table (row/column substitution)
    private static String decryptString(int shift, String encrypted, byte key) {
        char[] packedChars = (encrypted != null ? encrypted.toCharArray() : null);
        char[] decoded = encryptTable;
        char sym1 = encryptKey;
        char[] decodedReturn = new char[shift];
        // An odd trailing character is only shifted by the key
        if (shift % 2 != 0) {
            shift--;
            decodedReturn[shift] = (char) (packedChars[shift] - key);
        }
        if (shift > 1) {
            int elapsed = 0;
            while (elapsed < shift) {
                char char1 = packedChars[elapsed];
                char char2 = packedChars[elapsed + 1];
                if (char1 == char2) {
                    decodedReturn[elapsed] = (char) (char1 - key);
                    decodedReturn[elapsed + 1] = (char) (char2 - key);
                } else {
                    int a = CharIndex.rowOf(char1, sym1);
                    int b = CharIndex.columnOf(char1, sym1);
                    int c = CharIndex.rowOf(char2, sym1);
                    int d = CharIndex.columnOf(char2, sym1);
                    if (b == d) {
                        a = CharIndex.nextPosition(a, sym1);
                        c = CharIndex.nextPosition(c, sym1);
                        b = CharIndex.indexAt(a, b, sym1);
                        d = CharIndex.indexAt(c, d, sym1);
                        decodedReturn[elapsed] = decoded[b];
                        decodedReturn[elapsed + 1] = decoded[d];
                    } else {
                        boolean q = false;
                        if (a == c) {
                            q = true;
                            b = CharIndex.nextPosition(b, sym1);
                            d = CharIndex.nextPosition(d, sym1);
                            a = CharIndex.indexAt(a, b, sym1);
                            c = CharIndex.indexAt(c, d, sym1);
                            decodedReturn[elapsed] = decoded[a];
                            decodedReturn[elapsed + 1] = decoded[c];
                        }
                        if (!q) {
                            a = CharIndex.indexAt(a, d, sym1);
                            c = CharIndex.indexAt(c, b, sym1);
                            decodedReturn[elapsed] = decoded[a];
                            decodedReturn[elapsed + 1] = decoded[c];
                        }
                    }
                }
                elapsed += 2;
            }
        }
        return new String(decodedReturn);
    }

    // The first decoded character holds the length of the resulting string
    private static String decodeKeyString(char[] packedKeyString) {
        char[] keyString = new char[packedKeyString.length];
        for(int index = 0; index < packedKeyString.length; index += 2) {
            char[] pair = new char[] { packedKeyString[index], packedKeyString[index + 1] };
            CipherUtil.decodePair(pair, keyMask, keySalt, keyHigh, keyLow);
            keyString[index] = pair[0];
            keyString[index+1] = pair[1];
        }

        return new String(keyString, 1, keyString[0]);
    }

    static void initKeys() {
        keySalt = '\uc4ae';
        keyLow = '\u214f';
        keyHigh = '\ub9a2';
        keyMask = '\u5e95';
    }

    private static char[] encryptTable;

    private static char keySalt;
    private static char keyLow;
    private static char keyHigh;
    private static char keyMask;

    static {
        encryptKey = '\u0003';
        encryptTable = new char[]{};
    }

    private static char encryptKey;
}
