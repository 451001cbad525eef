package com.sylatix.mpsdk.implementation;

import app.core.BlockCipher;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.StringDecoder;

/**
 * Holds four byte arrays, each copied on construction.
 */
public class KeyBundle {

    private static int[] keyTable;
    private static long xorKey;

    static {
        // The static block runs before any instance is built, so keyTable and xorKey are set
        // before the log field initializer calls the decoders.
        initKeyTable();
        xorKey = 2995306299757174662L;
    }

    private EncodedLabel log =
            EncodedLabel.getOrCreate(decodeString(decipherString(7, new int[]{1836227152, 1715645649,
                    1550904572, -45416091}).intern()).intern() + KeyBundle.class.getName());

    private byte[] firstBytes;
    private byte[] secondBytes;
    private byte[] thirdBytes;
    private byte[] fourthBytes;

    /**
     * Constructor.
     *
     * @param firstBytes  the first byte array, copied
     * @param secondBytes the second byte array, copied
     * @param thirdBytes  the third byte array, copied
     * @param fourthBytes the fourth byte array, copied
     */

    public KeyBundle(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes) {
        super();
        // Copying means later changes to the caller's arrays do not reach this bundle.
        this.firstBytes = StringDecoder.cloneBytes(firstBytes); // NOSONAR
        this.secondBytes = StringDecoder.cloneBytes(secondBytes); // NOSONAR
        this.thirdBytes = StringDecoder.cloneBytes(thirdBytes); // NOSONAR
        this.fourthBytes = StringDecoder.cloneBytes(fourthBytes); // NOSONAR
    }

    /**
     * Getter; the array is passed to {@link ArrayUtils#clear} before it is returned.
     *
     * @return the first bytes
     */
    public final byte[] getFirstBytes() {
        byte[] b = firstBytes;
        // b refers to the same array, so the returned array is the one passed to clear.
        ArrayUtils.clear(firstBytes);
        return b; // NOSONAR
    }


    /**
     * Getter; the array is passed to {@link ArrayUtils#clear} before it is returned.
     *
     * @return the secondBytes
     */
    public final byte[] getSecondBytes() {
        byte[] b = secondBytes;
        ArrayUtils.clear(secondBytes);
        return b; // NOSONAR
    }

    /**
     * Getter; the array is passed to {@link ArrayUtils#clear} before it is returned.
     *
     * @return the thirdBytes
     */
    public final byte[] getThirdBytes() {
        byte[] b = thirdBytes;
        ArrayUtils.clear(thirdBytes);
        return b; // NOSONAR
    }

    /**
     * Getter; the array is passed to {@link ArrayUtils#clear} before it is returned.
     *
     * @return the fourthBytes
     */
    public final byte[] getFourthBytes() {
        byte[] b = fourthBytes;
        ArrayUtils.clear(fourthBytes);
        return b; // NOSONAR
    }

    //region String Decoder

    /**
     * XOR decoder: the first char is the mask, every following char is XORed with
     * mask * index and with {@link #xorKey}.
     *
     * @param x string to decode
     *
     * @return decoded string
     */
    private static String decodeString(String x) {
        int offset = 0;
        final char[] y = x.toCharArray();
        // An empty string throws here, because there is no first char to use as the mask.
        final char mask = y[offset++];
        final char[] out = new char[y.length - offset];
        for (int i = offset; i < y.length; i++) {
            // xorKey is a long, so the whole expression is a long, and the cast keeps only its low
            // 16 bits.
            out[i - offset] = (char) ((y[i]) ^ (mask * (i)) ^ xorKey);
        }
        return new String(out);
    }

    /**
     * Unpacks each pair of ints into four chars, runs them through the block cipher with a
     * copy of the key table and returns the first {@code length} chars.
     */
    private static String decipherString(int length, int[] encoded) {
        char[] block = new char[4];
        char[] sBuffer = new char[encoded.length << 1];
        // Each call works on its own copy of the table, so keyTable stays the same for every later
        // call whatever transform does with it.
        int[] staticString = keyTable.clone();
        // encoded must hold an even number of ints; an odd count makes encoded[sp + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int sp = 0; sp < encoded.length; sp += 2) {
            // Each int gives two chars, the high 16 bits first, then the low 16 bits.
            block[0] = (char) (encoded[sp] >> 16);
            block[1] = (char) encoded[sp];
            block[2] = (char) (encoded[sp + 1] >> 16);
            block[3] = (char) encoded[sp + 1];
            BlockCipher.transform(block, staticString, false);
            sBuffer[sp << 1] = block[0];
            sBuffer[(sp << 1) + 1] = block[1];
            sBuffer[(sp << 1) + 2] = block[2];
            sBuffer[(sp << 1) + 3] = block[3];
        }

        // length may be at most twice encoded.length; for example, four ints give eight chars, and
        // length 7 keeps the first seven.
        return new String(sBuffer, 0, length);
    }

    static void initKeyTable() {
        keyTable =
                new int[]{502203584, 1827738044, -861689587, -2049374211, 265730228, -1301948499,
                        -1932633742, 412757452, -430753318, -2051664852, -1759859622,
                        283973017, 1284586607, 1696052585, -1969863303, 117858926,
                        -1216387276, 976469052};
    }

//endregion


}
