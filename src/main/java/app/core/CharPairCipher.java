/*
 * Ten static steps share one signature, a char block and four key chars; every body is empty, so a
 * call returns at once without touching the block or keys, and calls in any order give the same
 * result.
 */
package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class CharPairCipher {

    private CharPairCipher() {
    }

    /**
     * Nothing reads the block or keys, so a null block or zero keys are accepted without any
     * exception.
     */
    public static void decipher(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decipherPair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decode(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decrypt(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decryptPair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void mix(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void mixChars(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void mixPair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void process(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void xorChars(char[] block, char k1, char k2, char k3, char k4) {
    }
}
