/*
 * Runs a caller-chosen number of Feistel rounds on a 64-bit block given as two ints, using the
 * lookup tables and key array passed in, and writes the two output halves into out.
 */
package app.core;

public final class TeaRounds {
    // Runs the given number of Feistel rounds and stores the two output halves in out.
    public static void decryptBlock(int left, int right, boolean forward, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        if (!forward) {
            reverseKey(keys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = keys[round] ^ left;
            left = right ^ (((sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255]) ^ sBoxes[2][(mixed >>> 8) & 255]) + sBoxes[3][mixed & 255]);
            round++;
            right = mixed;
        }
        // The last two keys whiten the output, so keys needs rounds + 2 entries for the reversal
        // to line up; with 16 rounds these are keys[16] and keys[17].
        left ^= keys[keys.length - 2];
        right ^= keys[keys.length - 1];
        if (!forward) {
            reverseKey(keys);
        }
        out[0] = right;
        out[1] = left;
    }

    private static void reverseKey(int[] keys) {
        for (int index = 0; index < keys.length / 2; index++) {
            int swap = keys[index];
            keys[index] = keys[(keys.length - index) - 1];
            keys[(keys.length - index) - 1] = swap;
        }
    }
}
