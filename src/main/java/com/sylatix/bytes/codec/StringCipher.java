package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;
import app.core.CharIndex;
import app.core.CharMixer;

/**
 * String holder whose handle constant is decoded at runtime.
 */
public final class StringCipher extends BaseHolder<String> {
    
    private static char[] table = new char[]{};
    private static char sepChar = 2;
    private static int keyOffset;
    private static char keyChar5;
    private static long keyMask;

    static {
        initStatics();
    }

    private StringCipher() {}

    StringCipher(byte unused) {
        this();
    }
    
    @Override
    public ByteSequence createHandle() {
        return ByteSequence.fromHex(StringCipher.decode(3, StringCipher.decrypt(0, new char[]{}, (char)37310, new char[]{}, new char[]{}).intern(), (byte)82).intern());
    }

    @Override
    public void setHandle(ByteSequence bytes) {
        super.setHandle(bytes);
        super.setValue(bytes.toHex());
    }
    
    // Pair-wise substitution over the lookup table, keyed by sepChar.
    private static String decode(int length, String s, byte keyOffsetKey) {
        char[] in = s != null ? s.toCharArray() : null;
        char[] lookupTable = StringCipher.table;
        char sepV = StringCipher.sepChar;
        int shft = keyOffsetKey;
        char[] out = new char[length];
        int len = length;

        int i = 0;
        if ((len % 2) != 0) {
            len--;
            out[len] = (char) (in[len] - shft);
        }

        if (len > 1) {
            while (i < len) {
                char encChar1 = in[i];
                char encChar2 = in[i + 1];

                if (encChar1 == encChar2) {
                    // Equal pair: shift both chars back
                    out[i] = (char) (encChar1 - shft);
                    out[i + 1] = (char) (encChar2 - shft);
                } else {
                    // Normal Pair Swap
                    int p1_row = CharIndex.rowOf(encChar1, sepV);
                    int p1_col = CharIndex.colOf(encChar1, sepV);
                    int p2_row = CharIndex.rowOf(encChar2, sepV);
                    int p2_col = CharIndex.colOf(encChar2, sepV);

                    if (p1_col == p2_col) {
                        // Column Swap Case (Standard)
                        int c1 = CharIndex.shiftIndex(p1_row, sepV);
                        int c2 = CharIndex.shiftIndex(p2_row, sepV);

                        out[i] = lookupTable[CharIndex.combine(c1, p1_col, sepV)];
                        out[i + 1] = lookupTable[CharIndex.combine(c2, p2_col, sepV)];
                    } else if (p1_row == p2_row) {
                        // Row Swap Case
                        int c1 = CharIndex.shiftIndex(p1_col, sepV);
                        int c2 = CharIndex.shiftIndex(p2_col, sepV);

                        out[i] = lookupTable[CharIndex.combine(p1_row, c1, sepV)];
                        out[i + 1] = lookupTable[CharIndex.combine(p2_row, c2, sepV)];
                    } else {
                        // Cross Swap Case (Diagonal)
                        // pos1 gets column of pos2, pos2 gets column of pos1
                        out[i] = lookupTable[CharIndex.combine(p1_row, p2_col, sepV)];
                        out[i + 1] = lookupTable[CharIndex.combine(p2_row, p1_col, sepV)];
                    }
                }

                i += 2;
            }
        }

        return new String(out);
    }
    
    private static String decrypt(int offset, char[] seed, char key, char[] data, char[] state) {
        state = state.clone(); seed = seed.clone();
        state[0] ^= key; seed[2] += offset;
        char[] out = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            CharMixer.mix(state, seed, i);
            out[i] = (char)((((long)(data[i] ^ state[((i + 3) % 4)])) ^ StringCipher.keyMask ^ StringCipher.keyOffset) ^ StringCipher.keyChar5);
        }
        return new String(out);
    }
    
    static void initStatics() {StringCipher.keyChar5 = '\u54ff';StringCipher.keyMask = 0L;StringCipher.keyOffset = 0;}
}
