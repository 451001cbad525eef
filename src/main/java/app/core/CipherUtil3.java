/*
 * Encrypts or decrypts one 64-bit block, held as four 16-bit chars, with a 16-round Feistel
 * network. Its round function mixes four byte-indexed lookup tables from CipherTables.instance.
 * For decryption the 18 round keys are reversed in place and then restored.
 */
package app.core;

public final class CipherUtil3 {
    // Runs 16 Feistel rounds over the four chars in place; the keys are used reversed while forward is false.
    public static int[] cipherBlock(char[] block, int[] keys, boolean forward) {
        int[] result;
        // The first char forms the high 16 bits of each half; chars are never negative, so + acts
        // here like a bitwise or.
        int left = (block[0] << 16) + block[1];
        int right = (block[2] << 16) + block[3];
        if (!forward) {
            reverseKey(keys);
        }
        for (int round = 0; round < 16; round++) {
            int mixed = left ^ keys[round];
            left = right ^ roundFunction(mixed);
            right = mixed;
        }
        // keys[16] and keys[17] whiten the output while the halves swap back, undoing the swap
        // made by the last round.
        int outRight = left ^ keys[16];
        left = right ^ keys[17];
        result = new int[]{left, outRight};
        block[0] = (char) (left >>> 16);
        block[1] = (char) left;
        block[2] = (char) (outRight >>> 16);
        block[3] = (char) outRight;
        if (!forward) {
            reverseKey(keys);
        }
        return result;
    }

    private static void reverseKey(int[] keys) {
        for (int index = 0; index < keys.length / 2; index++) {
            int swap = keys[index];
            keys[index] = keys[(keys.length - index) - 1];
            keys[(keys.length - index) - 1] = swap;
        }
    }

    private static int roundFunction(int half) {
        CipherTables tables = CipherTables.instance;
        return ((tables.sBoxes[0][half >>> 24] + tables.sBoxes[1][(half >>> 16) & 255]) ^ tables.sBoxes[2][(half >>> 8) & 255]) + tables.sBoxes[3][half & 255];
    }
}
