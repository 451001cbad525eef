package com.sylatix.crypto;

import java.util.Arrays;

import app.core.CharIndex;
import app.core.CharMixer;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;

public class EncodedPayload {
    // Masks applied while unscrambling character data
    private static char maskChar;
    private static long maskLong;
    private static int maskInt;
    // Counters that drive the opaque branch predicates
    private static int branchSeed = 0;
    private static int branchState;
    private static int stepSeed;
    private static int stepState;
    // Substitution table used by decodeString
    private static char gridKey;
    private static char[] alphabet;
    private final byte[] data;
    private final byte key;

    static {
        branchState = 1;
        initMasks();
        stepSeed = 0;
        stepState = 1;
        gridKey = '\u0004';
        alphabet = new char[]{};
        int i = branchSeed + 81;
        branchState = i % 128;
    }

    public EncodedPayload(byte[] data, byte key) {
        this.data = data;
        this.key = key;
    }

    /** The tag of the data object this entry names. */
    public byte[] getTag() {
        return data;
    }

    /** The length of the data object's value. */
    public int getLength() {
        return key & 0xFF;
    }

    public byte[] getData(){
        int i = branchState + 13;
        branchSeed = i % 128;
        int i2 = stepSeed + 3;
        stepState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = branchState + 87;
            branchSeed = i3 % 128;
        }
        byte[] result = data;
        int i4 = stepSeed + 57;
        stepState = i4 % 128;
        return result;
    }

    public byte getKey(){
        int i = branchState + 49;
        branchSeed = i % 128;
        int i2 = stepSeed + 29;
        stepState = i2 % 128;
        byte b = this.key;
        if (i2 % 2 == 0) {
            // Opaque branch: dereferences null on purpose
            ((EncodedPayload) null).hashCode();
        } else {
            int i3 = branchState + 77;
            branchSeed = i3 % 128;
        }
        int i4 = stepState + 111;
        stepSeed = i4 % 128;
        return b;
    }

    @Override
    public boolean equals(Object o) {
        int i = stepSeed + 3;
        stepState = i % 128;
        EncodedPayload encodedPayload;
        boolean sameData;
        if (i % 2 == 0) {
            encodedPayload = (EncodedPayload) o;
            sameData = Arrays.equals(getData(), encodedPayload.getData());
            // Opaque branch: dereferences null on purpose
            ((EncodedPayload) null).hashCode();
            if (!sameData) {
                int i2 = branchState + 23;
                branchSeed = i2 % 128;
            }
        } else {
            int i2 = branchState + 99;
            branchSeed = i2 % 128;
            encodedPayload = (EncodedPayload) o;
            sameData = Arrays.equals(getData(), encodedPayload.getData());
        }
        if (sameData && getKey() == encodedPayload.getKey()) {
            int i3 = branchState + 45;
            branchSeed = i3 % 128;
            int i4 = stepSeed + 117;
            stepState = i4 % 128;
            return i4 % 2 != 0;
        }
        int i5 = stepState + 117;
        stepSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = branchState + 57;
            branchSeed = i6 % 128;
        }
        return false;
    }

    @Override
    public String toString() {
        int i = branchSeed + 5;
        branchState = i % 128;
        int i2 = stepState + 55;
        stepSeed = i2 % 128;
        CryptoContext.getInstance();
        decodeString(7, unmask(-1204241315, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), (byte) 95).intern();
        Object[] args = {ByteSequence.wrap(data).asString(), key};
        String result = decodeString(8, unmask(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), (byte) 126).intern();
        int i3 = branchSeed + 25;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = stepState + 13;
            stepSeed = i4 % 128;
        } else {
            int i4 = stepState - 73;
            stepSeed = i4 * 23137;
        }
        return result;
    }

    static void initMasks() {
        maskChar = '\0';
        maskLong = 0L;
        maskInt = 1634383338;
    }

    // Unscrambles the given characters with a rolling state mixed by CharMixer
    private static String unmask(int i, char[] cArr, char c, char[] cArr2, char[] cArr3) {
        int i1 = branchSeed + 113;
        branchState = i1 % 128;
        char[] cArr5 = cArr3.clone();
        char[] cArr6 = cArr.clone();
        cArr5[0] ^= c;
        cArr6[2] += (char) i;
        int length = cArr2.length;
        char[] cArr4 = new char[length];
        int i2 = 0;
        while (i2 < length) {
            int i3 = branchState + 63;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                CharMixer.mix(cArr5, cArr6, i2);
                cArr4[i2] = (char) (int) ((cArr2[i2] & cArr5[(i2 - 5) * 4] | maskLong) - maskInt - maskChar);
                i2 += 89;
            } else {
                CharMixer.mix(cArr5, cArr6, i2);
                cArr4[i2] = (char) (int) (cArr2[i2] ^ cArr5[(i2 + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
                i2++;
            }
        }
        String str = new String(cArr4);
        int i7 = branchSeed + 125;
        branchState = i7 % 128;
        if (i7 % 2 == 0) {
            // Opaque branch: dereferences null on purpose
            ((EncodedPayload) null).hashCode();
        }
        return str;
    }

    // Decodes character pairs through the substitution table
    private static String decodeString(int i, String str, byte b) {
        char[] map = null;
        if (str != null) {
            int i3 = branchSeed + 15;
            branchState = i3 % 128;
            int i4 = stepSeed + 21;
            stepState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = branchSeed + 105;
                branchState = i5 % 128;
                map = str.toCharArray();
                if (i5 % 2 == 0) {
                    int i6 = 16 / 0;
                }
            } else {
                map = str.toCharArray();
            }
        }
        char[] cArr = map;
        char[] cArr2 = alphabet;
        char c = gridKey;
        char[] cArr3 = new char[i];
        if (i % 2 != 0) {
            int i9 = stepSeed + 117;
            stepState = i9 % 128;
            i--;
            cArr3[i] = (char) (cArr[i] - b);
        }
        if (i > 1) {
            int i11 = branchSeed + 117;
            branchState = i11 % 128;
            int i12 = 0;
            while (i12 < i) {
                int i13 = branchState + 123;
                branchSeed = i13 % 128;
                char c1 = cArr[i12];
                char c2 = cArr[i12 + 1];
                if (c1 != c2) {
                    int i18 = branchSeed + 101;
                    branchState = i18 % 128;
                    int i20 = CharIndex.rowOf(c1, c);
                    int i21 = CharIndex.columnOf(c1, c);
                    int i22 = CharIndex.rowOf(c2, c);
                    int column2 = CharIndex.columnOf(c2, c);
                    if (i21 != column2) {
                        if (i20 == i22) {
                            int i23 = stepState + 125;
                            stepSeed = i23 % 128;
                            int shifted2 = CharIndex.shift(i21, c);
                            int shifted3 = CharIndex.shift(column2, c);
                            int index1 = CharIndex.indexAt(i20, shifted2, c);
                            int index2 = CharIndex.indexAt(i22, shifted3, c);
                            cArr3[i12] = cArr2[index1];
                            cArr3[i12 + 1] = cArr2[index2];
                        } else {
                            int i27 = branchState + 17;
                            branchSeed = i27 % 128;
                            int index1 = CharIndex.indexAt(i20, column2, c);
                            int index2 = CharIndex.indexAt(i22, i21, c);
                            cArr3[i12] = cArr2[index1];
                            cArr3[i12 + 1] = cArr2[index2];
                        }
                    } else {
                        int i26 = CharIndex.shift(i20, c);
                        int shifted4 = CharIndex.shift(i22, c);
                        int index1 = CharIndex.indexAt(i26, i21, c);
                        int index2 = CharIndex.indexAt(shifted4, column2, c);
                        cArr3[i12] = cArr2[index1];
                        cArr3[i12 + 1] = cArr2[index2];
                        int i24 = branchState + 35;
                        branchSeed = i24 % 128;
                        int i25 = stepSeed + 15;
                        stepState = i25 % 128;
                    }
                } else {
                    cArr3[i12] = (char) (c1 - b);
                    cArr3[i12 + 1] = (char) (c2 - b);
                    int i15 = stepSeed + 1;
                    stepState = i15 % 128;
                }
                i12 += 2;
            }
        }
        return new String(cArr3);
    }
}
