/*
 * Exposes one single-use key through CardDataSource. The PAN is the string given to the
 * constructor, and most card data is read through to a wrapped source. The CVC3 data and CDOL are
 * decoded from data held in the class in two stages: decodeKeyWords with the shared keyWords and
 * BlockCipher, then decodeString with the four fixed characters and CharPairCipher. ByteBuffer2
 * then reads the resulting text as hex.
 */
package com.sylatix.mpsdk.implementation;

import app.core.BlockCipher;
import app.core.CharPairCipher;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.componentinterface.CardDataSource;

final class ManagedSingleUseKey implements CardDataSource {
    /**
     * Shared by every instance and set once, by initKeyWords from the static initializer.
     */
    private static int[] keyWords;
    /**
     * Four fixed characters that decodeString passes to CharPairCipher as its key, in the order D,
     * C, B, A.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    private SingleUseKeyManager manager;
    private String name;
    private CardDataSource key;
    private String date;

    static {
        initKeyWords();
        charA = '\ucd82';
        charB = '\ubed0';
        charC = '\u5498';
        charD = '\u0262';
    }

    ManagedSingleUseKey(SingleUseKeyManager broadcast, String originalText, CardDataSource reply, String plainString) {
        this.manager = broadcast;
        this.name = originalText;
        this.key = reply;
        this.date = plainString;
    }

    @Override
    public final String getPan() {
        return name;
    }

    @Override
    public final byte[] getCvc3Data() {
        // Keeps four characters from the key-word stage, decodes them again pair by pair, and
        // reads the result as hex into bytes.
        return ByteBuffer2.ofHex(decodeString(decodeKeyWords(4, new int[]{}).intern()).intern()).getBytes();
    }

    @Override
    public final byte[] getAfl() {
        return key.getAfl();
    }

    @Override
    public final byte[] getAuthData() {
        return key.getAuthData();
    }

    @Override
    public final byte[] getUnpredictableNumber() {
        return key.getUnpredictableNumber();
    }

    @Override
    public final byte[] getCiac() {
        return key.getCiac();
    }

    @Override
    public final byte[] getIccData() {
        return key.getIccData();
    }

    @Override
    public final byte[] getAip() {
        return key.getAip();
    }

    @Override
    public final byte[] getCryptogram() {
        return key.getCryptogram();
    }

    @Override
    public final int getAtc() {
        return key.getAtc();
    }

    @Override
    public final byte[] getCdol() {
        // Built like getCvc3Data, but keeps six characters from the key-word stage.
        return ByteBuffer2.ofHex(decodeString(decodeKeyWords(6, new int[]{}).intern()).intern()).getBytes();
    }

    // Decodes a string two characters at a time; the first decoded character holds the length.
    private static String decodeString(String data) {
        char[] str = data != null ? data.toCharArray() : null;
        char[] buffer = new char[str.length];
        char[] pair = new char[2];
        // The input must have an even number of characters, because each step reads a pair.
        for (int current = 0; current < str.length; current += 2) {
            pair[0] = str[current];
            pair[1] = str[current + 1];
            CharPairCipher.process(pair, charD, charC, charB, charA);
            buffer[current] = pair[0];
            buffer[current + 1] = pair[1];
        }
        // The first decoded character gives the length, so if it decodes to 3 the result is
        // decoded characters 1 to 3.
        return new String(buffer, 1, buffer[0]);
    }

    /**
     * Each pair of ints becomes four 16-bit characters, high half first, and is decrypted as one
     * block with a copy of keyWords. For example, the ints at 0 and 1 fill output characters 0 to
     * 3, and only the first desiredStringLength characters are returned.
     */
    private static String decodeKeyWords(int desiredStringLength, int[] sourceArray) {
        char[] result = new char[4];
        char[] output = new char[sourceArray.length << 1];
        int[] key = keyWords.clone();
        for (int i = 0; i < sourceArray.length; i += 2) {
            result[0] = (char) (sourceArray[i] >> 16);
            result[1] = (char) sourceArray[i];
            result[2] = (char) (sourceArray[i + 1] >> 16);
            result[3] = (char) sourceArray[i + 1];
            BlockCipher.process(result, key, false);
            output[i << 1] = result[0];
            output[(i << 1) + 1] = result[1];
            output[(i << 1) + 2] = result[2];
            output[(i << 1) + 3] = result[3];
        }
        return new String(output, 0, desiredStringLength);
    }

    static void initKeyWords() {
        keyWords = new int[]{};
    }

    @Override
    public final void reset() {
    }
}
