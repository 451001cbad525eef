package com.sylatix.mpsdk.implementation;

import app.core.CharIndex;
import app.core.CharMixer;
import com.sylatix.mpsdk.api.Authorizer;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.model.ClientType;

class ClassNameRegistrar implements Authorizer {

    private static char zeroChar;
    private static long seedMask;
    private static int bitIndex;

    private static char pivot = '\u0003';
    private static char[] alphabet = new char[0];

    static {
        initConstants();
    }

    @Override
    public boolean authorize(ClientType coreClientType) {
        char[] seed = new char[]{};
        char[] payload = new char[]{};
        EncodedLabel.getOrCreate(unpackPairs(6,
                mixBlocks(0, seed, '\u0a57', payload, new char[]{}).intern(),
                (byte) 73).intern() + ClassNameRegistrar.class.getName());

        return true;
    }

    // Decodes the text two characters at a time through a grid lookup in the alphabet.
    private static String unpackPairs(int outputLen, String encoded, byte shiftHint) {
        char[] payload = null;
        if (encoded != null) {
            payload = encoded.toCharArray();
        }
        char[] alphabet = ClassNameRegistrar.alphabet;
        char pivot = ClassNameRegistrar.pivot;

        char[] decoded = new char[outputLen];
        int listLen = outputLen;

        if ((listLen % 2) != 0) {
            listLen--;
            decoded[listLen] = (char) (payload[listLen] - shiftHint);
        }

        if (listLen > 1) {
            int scanIndex = 0;
            while (scanIndex < listLen) {
                char token = payload[scanIndex];
                char nextToken = payload[scanIndex + 1];

                if (token == nextToken) {
                    decoded[scanIndex] = (char) (token - shiftHint);
                    decoded[scanIndex + 1] = (char) (nextToken - shiftHint);
                } else {
                    int idx1 = CharIndex.row(token, pivot);
                    int idx2 = CharIndex.column(token, pivot);
                    int idx3 = CharIndex.row(nextToken, pivot);
                    int idx4 = CharIndex.column(nextToken, pivot);
                    if (idx2 == idx4) {
                        int shifted1 = CharIndex.next(idx1, pivot);
                        int shifted3 = CharIndex.next(idx3, pivot);
                        decoded[scanIndex] = alphabet[CharIndex.cellIndex(shifted1, idx2, pivot)];
                        decoded[scanIndex + 1] = alphabet[CharIndex.cellIndex(shifted3, idx4, pivot)];
                    } else if (idx1 == idx3) {
                        int shifted2 = CharIndex.next(idx2, pivot);
                        int shifted4 = CharIndex.next(idx4, pivot);
                        decoded[scanIndex] = alphabet[CharIndex.cellIndex(idx1, shifted2, pivot)];
                        decoded[scanIndex + 1] = alphabet[CharIndex.cellIndex(idx3, shifted4, pivot)];
                    } else {
                        decoded[scanIndex] = alphabet[CharIndex.cellIndex(idx1, idx4, pivot)];
                        decoded[scanIndex + 1] = alphabet[CharIndex.cellIndex(idx3, idx2, pivot)];
                    }
                }
                scanIndex += 2;
            }
        }

        return new String(decoded);
    }

    private static String mixBlocks(int mode, char[] seedA, char saltChar, char[] payload, char[] seedB) {
        char[] keyState = seedB.clone();
        seedA = seedA.clone();

        keyState[0] ^= saltChar;
        seedA[2] += (char) mode;

        char[] mixed = new char[payload.length];

        for (int i = 0; i < mixed.length; i++) {
            CharMixer.step(keyState, seedA, i);
            long mixedValue = payload[i] ^ keyState[(i + 3) % 4];
            mixed[i] = (char) (int) (mixedValue ^ seedMask ^ bitIndex ^ zeroChar);
        }

        return new String(mixed);
    }

    static void initConstants() {
        zeroChar = '\u0000';
        seedMask = -854900311809331032L;
        bitIndex = 0;
    }
}
