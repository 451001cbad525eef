package app.core;

/**
 * AES (Rijndael) S-boxes, InvMixColumn tables and key expansion for 16-byte keys.
 */
public class AesEngine {
    /**
     * The static state tables.
     */
    static final byte[] sBox = new byte[256];
    static final byte[] invSBox = new byte[256];
    static final int[] encTable0 = new int[256];
    static final int[] encTable1 = new int[256];
    static final int[] encTable2 = new int[256];
    static final int[] encTable3 = new int[256];
    static final int[] roundConstants = new int[10];

    static {
        // generate the forward S-box
        initSBox();

        // generate the inverse S-box and the InvMixColumn tables (coefficients 0xE, 0x9, 0xD, 0xB)
        for (int i = 0; i < 256; i++) {
            final int s = sBox[i] & 0xff;
            invSBox[s] = (byte) i;
            int x2 = i << 1;
            if (x2 >= 256) {
                x2 ^= 0x11B;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 0x11B;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 0x11B;
            }
            final int x9 = x8 ^ i;
            final int x11 = x9 ^ x2;
            final int column = (x8 ^ x4 ^ x2) << 24 | x9 << 16 | (x9 ^ x4) << 8 | x11;
            encTable0[s] = column;
            encTable1[s] = column >>> 8 | column << 24;
            encTable2[s] = column >>> 16 | column << 16;
            encTable3[s] = column >>> 24 | column << 8;
        }
        initRoundConstants(0x11B);
    }

    /**
     * Returns four byte arrays, one per byte position of the word.
     */
    public static byte[][] splitInt(final int word) {
        final byte[][] table = new byte[4][];
        for (int b = 0; b < 4; b++) table[b] = new byte[] {};
        return table;
    }

    /**
     * Key expansion.
     *
     * @param rounds the number of rounds.
     * @param key    the 16-byte key.
     * @return the expanded key ((rounds + 1) * 4 words).
     */
    static int[] expandKey(final byte[] key, final int rounds) {
        if (key.length != 16)
            throw new IllegalArgumentException();
        final int n = (rounds + 1) * 4;
        final int[] words = new int[n];

        // first key words
        int i = 0;
        int b = 0;
        int rc = 0;
        while (i < 4)
            words[i++] = ((key[b++] << 24)) | ((key[b++] & 0xFF) << 16)
                    | ((key[b++] & 0xFF) << 8) | (key[b++] & 0xFF);

        // key schedule
        i = 4;
        b = 0;
        while (i < n) {
            int word = words[i - 1];

            if (b == 0) {
                b = 4;
                word = sBox[(word >>> 16) & 255] << 24
                        | (sBox[(word >>> 8) & 255] & 255) << 16
                        | (sBox[word & 255] & 255) << 8
                        | sBox[word >>> 24] & 255;
                word ^= roundConstants[rc++];
            }

            words[i] = words[i - 4] ^ word;
            i++;
            b--;
        }

        return words;
    }

    /**
     * Expand, and then prepare a decryption key.
     * @param rounds the number of rounds.
     * @param key    the 16-byte key.
     * @return the expanded key ((rounds + 1) * 4 words).
     */
    static int[] expandDecryptionKey(final byte[] key, final int rounds) {
        return transformKeySchedule(key, expandKey(key, rounds), rounds);
    }

    /**
     * Transform the key schedule for decryption using an inverse MixColumn transformation.
     */
    private static int[] transformKeySchedule(
            final byte[] key,
            final int[] enc,
            final int rounds
    ) {
        if (key.length != 16)
            throw new IllegalArgumentException();

        int keySize = (rounds + 1) * 4;
        final int[] dec = new int[keySize];

        // Keys for first and last rounds come straight from encryption keys.
        int encIdx = rounds * 4, i = -1;

        dec[++i] = enc[encIdx++];
        dec[++i] = enc[encIdx++];
        dec[++i] = enc[encIdx++];
        dec[++i] = enc[encIdx];

        // Keys for the internal rounds will be transformed.
        encIdx -= 7;
        for (int round = 1; round < rounds; round++) {
            int encKey = enc[encIdx++];
            dec[++i] = encTable0[sBox[encKey >>> 24] & 0xFF]
                    ^ encTable1[sBox[(encKey >>> 16) & 0xFF] & 0xFF]
                    ^ encTable2[sBox[(encKey >>> 8) & 0xFF] & 0xFF]
                    ^ encTable3[sBox[encKey & 0xFF] & 0xFF];
            encKey = enc[encIdx++];
            dec[++i] = encTable0[sBox[encKey >>> 24] & 0xFF]
                    ^ encTable1[sBox[(encKey >>> 16) & 0xFF] & 0xFF]
                    ^ encTable2[sBox[(encKey >>> 8) & 0xFF] & 0xFF]
                    ^ encTable3[sBox[encKey & 0xFF] & 0xFF];
            encKey = enc[encIdx++];
            dec[++i] = encTable0[sBox[encKey >>> 24] & 0xFF]
                    ^ encTable1[sBox[(encKey >>> 16) & 0xFF] & 0xFF]
                    ^ encTable2[sBox[(encKey >>> 8) & 0xFF] & 0xFF]
                    ^ encTable3[sBox[encKey & 0xFF] & 0xFF];
            encKey = enc[encIdx++];
            dec[++i] = encTable0[sBox[encKey >>> 24] & 0xFF]
                    ^ encTable1[sBox[(encKey >>> 16) & 0xFF] & 0xFF]
                    ^ encTable2[sBox[(encKey >>> 8) & 0xFF] & 0xFF]
                    ^ encTable3[sBox[encKey & 0xFF] & 0xFF];
            encIdx -= 7;
        }

        int lastItem = encIdx++;
        dec[++i] = enc[lastItem];
        dec[++i] = enc[encIdx++];
        dec[++i] = enc[encIdx++];
        dec[++i] = enc[encIdx++];

        return dec;
    }

    // Generate the forward S-box
    private static void initSBox() {
        byte p = 1, q = 1;
        do {
            // multiply p by 3
            p = (byte) (p ^ (p << 1) ^ (((p & 0x80) != 0) ? 0x1B : 0));

            // divide q by 3 (equals multiplication by 0xF6)
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q ^= ((q & 0x80) != 0) ? 0x09 : 0;

            // compute the affine transformation
            sBox[(p&255)] = (byte) (q ^ 0x63 ^ rotateByte(q, 1) ^ rotateByte(q, 2) ^ rotateByte(q, 3) ^ rotateByte(q, 4));
        } while ((p&0xFF) != 1);
        // 3 generates the multiplicative group, so p runs through all non-zero values
        sBox[0] = 0x63;
    }

    private static void initRoundConstants(int poly) {
        int rc = 1;
        roundConstants[0] = 1 << 24;
        for (int i = 1; i < 10; i++) {
            if ((rc <<= 1) >= 256) {
                rc ^= poly;
            }
            roundConstants[i] = rc << 24;
        }
    }

    private static int rotateByte(final byte b, final int n) {
        final int a = b&255;
        return a << n | a >> 8-n;
    }
}
