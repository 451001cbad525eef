package app.core;

/**
 * The block step of the classes' own string decoders (two ints, four chars, per block), under the
 * names its callers use. Its key tables were emptied in this source, so it leaves the block as it is.
 */
public final class BlockCipher {
    private BlockCipher() {
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
    }

    public static void process(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void processBlock(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void crypt(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void apply(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void decipher(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void decode(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void decrypt(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void decryptBlock(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }

    public static void xorChars(char[] block, int[] key, boolean encrypt) {
        transform(block, key, encrypt);
    }
}
