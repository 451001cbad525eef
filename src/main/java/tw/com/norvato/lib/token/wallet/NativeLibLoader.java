/*
 * Loads a native library the first time the class is initialized. The library name is decoded by
 * XOR from tableCipher and engineKey.
 */
package tw.com.norvato.lib.token.wallet;

final class NativeLibLoader {

    static {
        // Must run before decrypt, because decrypt reads tableCipher and engineKey.
        initTable();
        System.loadLibrary(decrypt('\0', 0, 3).intern());
    }

    private static char[] tableCipher;
    private static long engineKey;

    private static String decrypt(char key, int offset, int size) {
        char[] tempTable = tableCipher;
        final char[] resultBytes = new char[size];
        // Each char is the table entry XOR i*engineKey XOR key, truncated to 16 bits.
        for (int i = 0; i < size; ++i)
            resultBytes[i] = (char) (int) (tempTable[offset + i] ^ i * engineKey ^ key);
        final String charsString = new String(resultBytes);
        return charsString;
    }

    static void initTable() {
        tableCipher = new char[]{};
        engineKey = 742589556109797568L;
    }
}
