/*
 * Serves the session store's data through the A1001100 interface. A0111100 returns the stored text
 * as bytes, A1110011 returns the stored value as bytes, and each returns null when the store has
 * nothing. A1001011 wraps the stored bytes in an A1110000. The provider keeps no data of its own
 * and reads the store on every call. The static block loads the character table and key offset
 * that decodeString and decodeChars need before any instance exists.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001100;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import app.core.CharTransform;
import tw.com.norvato.lib.token.utils.HexCodec;

final class TokenDataProvider implements A1001100 {
    /**
     * Set only by initTables. While it is true, decodeChars reads its byte array and ignores the
     * chars and indices arguments.
     */
    private static boolean charsReady;
    private static char[] charTable;
    private static boolean tableLoaded;
    // these counters only steer the branch predicates: counter and marker stay even, cursor and position odd
    private static int counter = 0;
    private static int cursor = 1;
    private static int marker = 0;
    private static int position = 1;
    /**
     * Seed passed to CharTransform, and the multiplier for the per-index mixing in decodeString.
     */
    private static long xorKey = 1494248996492845576L;
    /**
     * Subtracted from every table entry that decodeChars reads; initTables sets it to 62.
     */
    private static int keyOffset;
    /**
     * Context whose store supplies every value this provider returns; it is set once by the
     * constructor.
     */
    private WalletContext session;

    static {
        // Runs at class initialization, so the table and flags are ready before decodeString or
        // decodeChars can be called.
        TokenDataProvider.initTables();
        // Counter starts at 0, so this sets cursor to 29, an odd value as the branch predicates
        // expect.
        TokenDataProvider.cursor = (TokenDataProvider.counter + 29) % 128;
    }

    TokenDataProvider(WalletContext context) {
        this.session = context;
    }

    @Override
    public byte[] A0111100() {
        byte[] bytes = null;
        int divisor = 2;
        // Marker is even, so position becomes odd: for example, marker 0 gives position 3.
        TokenDataProvider.position = (TokenDataProvider.marker + 3) % 128;
        String text = this.session.store.getText();
        if (text != null) {
            // An even marker plus 105 is odd, so the else branch runs: for example, marker 0 gives
            // step 105 and 105 % 2 is 1.
            int step = TokenDataProvider.marker + 105;
            TokenDataProvider.position = step % 128;
            if (step % divisor == 0) {
                // never taken while the counters keep their parity; dereferences null on purpose
                try {
                    bytes = text.getBytes();
                    ((TokenDataProvider) null).hashCode();
                }
                catch (Throwable throwable) {
                    throw throwable;
                }
            } else {
                TokenDataProvider.counter = (TokenDataProvider.cursor + 71) % 128;
                // Encodes with the platform default charset, and null text leaves the result null.
                bytes = text.getBytes();
                TokenDataProvider.cursor = (TokenDataProvider.counter + 93) % 128;
            }
        }
        // An odd cursor plus 15 gives an even counter, which keeps the parity the next call relies
        // on.
        TokenDataProvider.counter = (TokenDataProvider.cursor + 15) % 128;
        return bytes;
    }

    @Override
    public byte[] A1110011() {
        byte[] bytes;
        int divisor = 2;
        // Position is odd, so the step is even and the else branch runs: for example, position 1
        // gives step 66 and marker 66.
        int step = TokenDataProvider.position + 65;
        TokenDataProvider.marker = step % 128;
        String value;
        if (step % divisor != 0) {
            // never taken while the counters keep their parity; dereferences null on purpose
            value = this.session.store.getValue();
            ((TokenDataProvider) null).hashCode();
        } else {
            TokenDataProvider.counter = (TokenDataProvider.cursor + 7) % 128;
            value = this.session.store.getValue();
            if (value == null) {
                TokenDataProvider.cursor = (TokenDataProvider.counter + 47) % 128;
            }
        }
        if (value == null) {
            bytes = null;
        } else {
            // An odd position plus 123 is even, so marker keeps its parity.
            TokenDataProvider.marker = (TokenDataProvider.position + 123) % 128;
            bytes = value.getBytes();
        }
        TokenDataProvider.cursor = (TokenDataProvider.counter + 79) % 128;
        return bytes;
    }

    @Override
    public A1110000 A1001011() {
        // the decoded text and the hex form are not used further
        TokenDataProvider.decodeString(TokenDataProvider.decodeChars(127, new byte[]{-92, -93, -94, -95, -96, -97, -98, -99, -100, -101, -102, -103, -104, -105, -106, -107, -108, -109, -110, -111, -112, -113, -114, -115, -116, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null).intern()).intern();
        // getBytes is called again on the next line instead of reusing the array read here.
        HexCodec.encodeHexDump(this.session.store.getBytes());
        A1110000 result = new A1110000(this.session.store.getBytes());
        // Cursor becomes odd (even + 7), counter even (odd + 9) and marker even (odd + 113).
        TokenDataProvider.cursor = (TokenDataProvider.counter + 7) % 128;
        TokenDataProvider.counter = (TokenDataProvider.cursor + 9) % 128;
        TokenDataProvider.marker = (TokenDataProvider.position + 113) % 128;
        return result;
    }

    /**
     * Turns the string into chars and passes them through CharTransform with xorKey. Each char
     * from index 4 on is then mixed with one of the first four chars, and the result is built from
     * index 4 onward.
     */
    private static String decodeString(String string) {
        char[] chars = null;
        int divisor = 2;
        int step = TokenDataProvider.marker + 41;
        TokenDataProvider.position = step % 128;
        if (string != null) {
            // An even marker plus 41 made position odd, and adding 99 makes this step even, so
            // branch is 69 and the default case runs: for example, marker 0 gives position 41 and
            // step 140.
            step = TokenDataProvider.position + 99;
            TokenDataProvider.marker = step % 128;
            int branch;
            if (step % divisor != 0) {
                int next = TokenDataProvider.counter + 85;
                TokenDataProvider.cursor = next % 128;
                branch = next % divisor == 0 ? 45 : 75;
            } else {
                branch = 69;
            }
            switch (branch) {
                case 75: {
                    // never taken while the counters keep their parity; dereferences null on purpose
                    chars = string.toCharArray();
                    ((TokenDataProvider) null).hashCode();
                    break;
                }
                default: {
                    chars = string.toCharArray();
                }
            }
        }
        char[] decoded = CharTransform.transform(xorKey, chars);
        int index = 4;
        while (index < decoded.length) {
            TokenDataProvider.marker = (TokenDataProvider.position + 17) % 128;
            // The first four chars repeat as a key. At index 5 the char is XORed with decoded[1]
            // and with 1 * xorKey, and the cast keeps the low 16 bits.
            decoded[index] = (char)((long)decoded[index] ^ (long)decoded[index % 4] ^ (long)(index - 4) * xorKey);
            index += 1;
            TokenDataProvider.marker = (TokenDataProvider.position + 9) % 128;
        }
        // The four key chars are left out of the returned string.
        String result = new String(decoded, 4, decoded.length - 4);
        TokenDataProvider.counter = (TokenDataProvider.cursor + 27) % 128;
        return result;
    }

    // maps the given indices, read back to front, through the character table
    private static String decodeChars(int offset, byte[] bytes, char[] chars, int[] indices) {
        char[] table = charTable;
        int shift = keyOffset;
        // initTables sets this flag, so this is the path used. Each output char is
        // table[bytes[length - 1 - i] + offset] minus keyOffset: with offset 127, a byte of -100
        // selects table[27].
        if (charsReady) {
            cursor = (counter + 119) % 128;
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char)(table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        }
        // Not reached once initTables has run, because charsReady is true by then and nothing in
        // this class clears it.
        if (tableLoaded) {
            int length = chars.length;
            char[] result = new char[length];
            int i = 0;
            while (i < length) {
                int next = cursor + 5;
                counter = next % 128;
                if (next % 2 != 0) {
                    result[i] = (char)(table[chars[length / 1 / i] / offset] * shift);
                    i += 13;
                } else {
                    result[i] = (char)(table[chars[length - 1 - i] - offset] - shift);
                    i++;
                }
            }
            return new String(result);
        }
        // The fallback when neither flag is set reads indices back to front and subtracts offset
        // instead of adding it.
        int length = indices.length;
        char[] result = new char[length];
        counter = (cursor + 81) % 128;
        for (int i = 0; i < length; i++) {
            result[i] = (char)(table[indices[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    /**
     * Sets both flags, so every later decodeChars call takes the byte-array path.
     */
    static void initTables() {
        charTable = new char[]{'\u563a', '\ub6d8', '\u927c', '\u55d9', '\u4a34', '\ude13', '\u3efa', '\u1a56', '\uc228', '\u1535', '\u45e9', '\ua709', '\u82ad', '\ud698', '\u59d5', '\uafe9', '\ucdfd', '\u2f38', '\u0a9a', '\ud1f8', '\u75b6', '\ud658', '\ub2ca', '\ua998', '\ufd93', '\u5e76', '\u3acd', '\u219f', '\u6549', '\uc68b', '\ua321', '\ub95b', '\ued4d', '\u4e63', '\u2acd', '\u315e'};
        tableLoaded = true;
        charsReady = true;
        keyOffset = 62;
    }
}
