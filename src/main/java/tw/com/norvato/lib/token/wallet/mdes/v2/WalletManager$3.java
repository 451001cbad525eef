/*
 * Adapter that gives the SDK two values built from a provision record: the record target's string
 * as bytes, and a string rebuilt at run time from a small key table. The static block sets up this
 * table and the masks that both decode steps read.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;

class WalletManager$3 implements A1001011 {
    static {
        // initKeys has to run before any decode call, because decodeChars reads keyChars and
        // keyLong; keyMask is set straight after it.
        initKeys();
        keyMask = -1052829899591501822L;
    }

    final WalletManager outer;
    final ProvisionRecord val$record;

    WalletManager$3(WalletManager manager,
                    ProvisionRecord record) {
        outer = manager;
        val$record = record;
    }

    private static long keyLong;
    private static char[] keyChars;
    private static long keyMask;

    // The first char is the seed; every following char is xored with its position times the seed and the mask.
    private static String decodeString(String value) {
        long key = keyMask;
        char[] encrypted = value != null ? value.toCharArray() : null;
        char seed = encrypted[0];
        char[] decrypted = new char[encrypted.length - 1];
        for (int i = 1; i < encrypted.length; i++) {
            decrypted[i - 1] = (char) (encrypted[i] ^ (seed * i) ^ key);
        }

        return new String(decrypted);
    }

    /**
     * Each output char is the table char at offset plus i, XORed with i times keyLong and with the
     * given mask; the result is cut back to a char.
     */
    private static String decodeChars(int length, char mask, int offset) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (keyChars[offset + i] ^ (i * keyLong) ^ (mask));
        }

        return new String(result);
    }

    static void initKeys() {
        keyLong = 7005011404542237998L;
        keyChars = new char[]{(char) 5821,
                (char) 62368};
    }

    @Override
    public byte[] A0000010() {
        // Uses the platform default charset to turn the target's string form into bytes.
        return val$record.target.toString().getBytes();
    }

    @Override
    public String A0111100() {
        // First two table chars are decoded from offset 0; decodeString uses the first of them as
        // its seed, so it returns a one-char string.
        return decodeString(decodeChars(2, (char) 0, 0).intern()).intern();
    }
}
