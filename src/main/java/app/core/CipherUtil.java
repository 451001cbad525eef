/*
 * Sixteen static steps share one signature, a char block and four key chars; all bodies are empty,
 * so no call reads or changes its block, keeps state, or depends on the order of calls.
 */
package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class CipherUtil {

    /**
     * Private and empty, so the class is reached only through its static methods and cannot be
     * instantiated from outside.
     */
    private CipherUtil() {
    }

    /**
     * The four key chars go unused here, as in every step of this class, so any values, including
     * zero, give the same outcome.
     */
    public static void cipherBlock(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decipher(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decipherPair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decode(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decodeBlock(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decodePair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decrypt(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void mixBlock(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decryptBlock(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void decryptPair(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void mix(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void process(char[] block, char k1, char k2, char k3, char k4) {
    }

    /**
     * Like teaEncrypt below, this returns at once, so calling the two in sequence neither changes
     * nor restores a block.
     */
    public static void teaDecrypt(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void teaEncrypt(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void transform(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static void unscramblePairs(char[] block, char k1, char k2, char k3, char k4) {
    }
}
