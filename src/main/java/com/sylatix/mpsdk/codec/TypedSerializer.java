/*
 * Serializes a value to a string with a new flexjson JSONSerializer on each call, given a root
 * name and transformers for ByteBuffer2, primitive byte and void. The root name is rebuilt on
 * every call in two stages. decodeBlockString unpacks ints into chars and decrypts them with
 * BlockCipher using a copy of keys. decodeChars decrypts char pairs with CharPairCipher and the
 * four pairKey chars, then trims by a leading length char. The static initializer sets keys and
 * the pair keys, so they are ready before serialize can run.
 */
package com.sylatix.mpsdk.codec;

import app.core.BlockCipher;
import app.core.CharPairCipher;
import flexjson.JSONSerializer;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

/**
 * Serializes values of the given class to a string through JSONSerializer with custom transformers
 * for byte buffers, bytes and void.
 */
public class TypedSerializer<T> {
    /**
     * decodeBlockString clones this array on each call, so BlockCipher.decryptBlock gets a copy
     * and never the shared array.
     */
    private static int[] keys;
    private static int primaryState;
    private static int secondaryState;
    private static int cipherPrimaryState;
    private static int cipherSecondaryState;
    /**
     * decodeChars hands these four chars to CharPairCipher.decryptPair in the order pairKey0,
     * pairKey1, pairKey2, pairKey3.
     */
    private static char pairKey3;
    private static char pairKey2;
    private static char pairKey1;
    private static char pairKey0;
    private Class type;

    static {
        primaryState = 0;
        secondaryState = 1;
        // Runs before any decoding, so keys is non-null by the time decodeBlockString clones it.
        initKeys();
        cipherPrimaryState = 0;
        cipherSecondaryState = 1;
        pairKey3 = '\u8179';
        pairKey2 = '\u5246';
        pairKey1 = '\ud5c3';
        pairKey0 = '\u3dc5';
        int i = secondaryState + 75;
        primaryState = i % 128;
        switch (i % 2 != 0 ? 70 : 77) {
            case 77:
                break;
            default:
                ((TypedSerializer) null).superHashCode();
                break;
        }
    }

    public TypedSerializer(Class cls) {
        this.type = cls;
    }

    private static void initKeys() {
        // Key schedule for the block cipher (placeholder).
        keys = new int[18];
    }

    /**
     * A new serializer per call means transformer registrations never carry over between calls.
     * The returned string comes straight from JSONSerializer.serialize; the counter updates after
     * it do not touch it.
     */
    public String serialize(T t) {
        int i = 2 % 2;
        int i2 = primaryState + 85;
        secondaryState = i2 % 128;
        if (i2 % 2 == 0) {
        }
        int i3 = 2 % 2;
        JSONSerializer jsonSerializer = new JSONSerializer();
        // Four ints unpack to eight chars, and the length 8 keeps all of them. decodeChars then
        // treats the first of those chars as the count of chars to return.
        jsonSerializer.rootName(decodeChars(decodeBlockString(8, new int[]{1909766685, -145952678, -33140691, -745873166}).intern()).intern());
        jsonSerializer.transform(new StringTransformer(), ByteBuffer2.class);
        // Byte.TYPE and Void.TYPE are the primitive classes, so these match primitive byte and
        // void, not the boxed Byte and Void.
        jsonSerializer.transform(new ByteHexTransformer(), Byte.TYPE);
        jsonSerializer.transform(new NoopInlineTransformer(), Void.TYPE);
        String str = jsonSerializer.serialize(t);
        int i4 = primaryState + 49;
        secondaryState = i4 % 128;
        if (i4 % 2 == 0) {
        }
        int i5 = 2 % 2;
        int i6 = secondaryState + 15;
        primaryState = i6 % 128;
        if (i6 % 2 != 0) {
        }
        int i7 = cipherSecondaryState + 91;
        cipherPrimaryState = i7 % 128;
        if (i7 % 2 != 0) {
        }
        return str;
    }

    /**
     * Each pair of ints gives four 16-bit chars, high half first, decrypted as one block and
     * stored from index 2*i4. The loop steps two ints at a time, so iArr.length must be even. The
     * result is the first i chars, so i may be at most 2*iArr.length. For example, with four ints,
     * the step at i4=2 fills chars 4 to 7.
     */
    private static String decodeBlockString(int i, int[] iArr) {
        int i2 = 2 % 2;
        int i3 = primaryState + 57;
        secondaryState = i3 % 128;
        if (i3 % 2 == 0) {
        }
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        int[] iArr2 = (int[]) keys.clone();
        int i4 = 0;
        while (true) {
            char c = i4 < iArr.length ? 'I' : 'O';
            if (c == 'O') {
                return new String(cArr2, 0, i);
            }
            int i6 = secondaryState + 21;
            primaryState = i6 % 128;
            if (i6 % 2 != 0) {
            }
            // The shift and cast keep bits 16 to 31 for the first char of each int, and the plain
            // cast keeps bits 0 to 15 for the second.
            cArr[0] = (char) (iArr[i4] >> 16);
            cArr[1] = (char) iArr[i4];
            cArr[2] = (char) (iArr[i4 + 1] >> 16);
            cArr[3] = (char) iArr[i4 + 1];
            BlockCipher.decryptBlock(cArr, iArr2, false);
            cArr2[i4 << 1] = cArr[0];
            cArr2[(i4 << 1) + 1] = cArr[1];
            cArr2[(i4 << 1) + 2] = cArr[2];
            cArr2[(i4 << 1) + 3] = cArr[3];
            i4 += 2;
            int i8 = 2 % 2;
        }
    }

    // The first decoded char holds the length of the result.
    private static String decodeChars(String str) {
        Object source = str;
        int i = 2 % 2;
        if (str != null) {
            int i2 = secondaryState + 7;
            primaryState = i2 % 128;
            if (i2 % 2 != 0) {
            }
            int i4 = cipherSecondaryState + 63;
            cipherPrimaryState = i4 % 128;
            int i5 = i4 % 2;
            source = str.toCharArray();
        }
        char[] cArr2 = (char[]) source;
        // Input is read as pairs at i6 and i6+1, so a string of odd length would read past its
        // end.
        char[] cArr = new char[cArr2.length];
        int i6 = 0;
        char[] cArr3 = new char[2];
        int i7 = primaryState + 51;
        secondaryState = i7 % 128;
        boolean advance;
        if (i7 % 2 != 0) {
            int i8 = cipherSecondaryState + 91;
            cipherPrimaryState = i8 % 128;
            advance = i8 % 2 != 0;
        } else {
            int i8 = cipherSecondaryState >> 77;
            cipherPrimaryState = i8 * 24903;
            advance = i8 >> 3 != 0;
        }
        if (advance) {
            int i9 = secondaryState + 45;
            primaryState = i9 % 128;
        }
        while (true) {
            boolean done;
            if (i6 < cArr2.length) {
                int i10 = secondaryState + 121;
                primaryState = i10 % 128;
                done = false;
            } else {
                int i10 = primaryState + 77;
                secondaryState = i10 % 128;
                done = i10 % 2 != 0;
            }
            if (done) {
                // cArr[0] is the count, so the result is the chars from index 1 on. For example, a
                // first char of 5 returns chars 1 to 5, and the input must hold at least that many
                // after the first.
                char c = cArr[0];
                return new String(cArr, 1, c);
            }
            int i11 = cipherPrimaryState + 125;
            cipherSecondaryState = i11 % 128;
            cArr3[0] = cArr2[i6];
            cArr3[1] = cArr2[i6 + 1];
            // Each pair is decrypted in place in cArr3 with the four key chars, then copied to the
            // same two positions in cArr.
            CharPairCipher.decryptPair(cArr3, pairKey0, pairKey1, pairKey2, pairKey3);
            cArr[i6] = cArr3[0];
            cArr[i6 + 1] = cArr3[1];
            i6 += 2;
            int i12 = secondaryState + 1;
            primaryState = i12 % 128;
            boolean even;
            if (i12 % 2 != 0) {
                int i13 = cipherPrimaryState >>> 33;
                cipherSecondaryState = i13 % 5336;
                even = i13 >> 2 == 0;
            } else {
                int i13 = cipherPrimaryState + 95;
                cipherSecondaryState = i13 % 128;
                even = i13 % 2 == 0;
            }
            if (even) {
                int i14 = primaryState + 115;
                secondaryState = i14 % 128;
            } else {
                int i14 = primaryState + 117;
                secondaryState = i14 % 128;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
