package app.core;

/**
 * The block step of the classes' own string decoders (two ints, four chars, per block). Its key
 * tables were emptied in this source, so it leaves the block as it is.
 */
public final class BlockCipher {
    private BlockCipher() {
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
    }

    public static void process(char[] block, int[] key, boolean encrypt) {
    }
}
