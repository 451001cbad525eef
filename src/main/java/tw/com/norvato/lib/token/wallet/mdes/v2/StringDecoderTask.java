/*
 * Implements an interface whose two methods supply a string alias and a byte payload for a token.
 * The alias is rebuilt on each call: decodeChunks unpacks int pairs into chars through
 * BlockCipher, using a clone of keyTable, and decodeString then mixes those strings into the
 * result. The payload is the token's toString() bytes, or null when no token was given. Static
 * counters, shared by all instances, change on every call and choose between branches. keyTable
 * must be set by the static initializer before decodeChunks runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;

import app.core.BlockCipher;
import app.core.CharMixer;

class StringDecoderTask implements A1001011 {

    // Rolling counters that steer the branch choices below
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    private static int stateE = 0;
    private static long stateF = 0L;
    private static char stateG = '\u314a';
    /**
     * Cloned on each decodeChunks call, so BlockCipher.transform never works on the shared array.
     */
    private static int[] keyTable;

    static {
        // Runs once at class load, so keyTable is set before any call can reach decodeChunks.
        initKeyTable();
        stateB = (stateA + 41) % 128;
    }

    final TokenCallbackHandler handler;
    final OtpTokenInfo token;

    StringDecoderTask(TokenCallbackHandler handler, OtpTokenInfo token) {
        this.handler = handler;
        this.token = token;
    }

    @Override
    public String A0111100() {
        String alias;
        stateB = (stateA + 97) % 128;
        stateD = (stateC + 31) % 128;
        if ((stateC + 31) % 2 == 0) {
            stateA = (stateB + 55) % 128;
        }
        // Three strings decoded from chunks, together with the int key and the char, feed
        // decodeString; both the inputs and the result are interned.
        alias = decodeString(-2071307900, decodeChunks(4, new int[]{425237563, -1917102423}).intern(), '\u1ec1',
                decodeChunks(1, new int[]{-356133444, -1518161161}).intern(),
                decodeChunks(4, new int[]{-1594137321, -39997369}).intern()).intern();
        stateD = (stateC + 25) % 128;
        if ((stateC + 25) % 2 == 0) {
            stateA = (stateB + 91) % 128;
        } else {
            stateB = (stateA + 31) % 128;
        }
        return alias;
    }

    @Override
    public byte[] A0000010() {
        stateD = (stateC + 49) % 128;
        if ((stateC + 49) % 2 == 0) {
            stateB = (stateA + 89) % 128;
        }
        if (token != null) {
            // getBytes() uses the platform default charset, so the bytes can differ between
            // devices with different defaults.
            return token.toString().getBytes();
        }
        // Every path from here returns null; the branches only move the counters. For example,
        // stateD >>> 37 shifts by 37 & 31 = 5 bits in Java.
        stateB = (stateA + 1) % 128;
        stateA = (stateB + 79) % 128;
        stateB = (stateA + 105) % 128;
        if ((stateA + 105) % 2 == 0) {
            int shifted = stateD >>> 37;
            stateC = shifted + 15213;
            if (shifted * 4 != 0) {
                return null;
            }
        } else {
            stateC = (stateD + 11) % 128;
            if ((stateD + 11) % 2 != 0) {
                return null;
            }
        }
        stateB = (stateA + 9) % 128;
        return null;
    }

    /**
     * str3 supplies the key chars and str1 the seed, whose third char is offset by key. Each char
     * of str2 is XORed with a key char after CharMixer.advance steps the state, and stateF, stateE
     * and stateG are folded into every output char. A null str1 or str3 leaves its array null, so
     * the clone below throws NullPointerException.
     */
    private static String decodeString(int key, String str1, char ch, String str2, String str3) {
        stateB = (stateA + 113) % 128;
        char[] expandedKeys = null;
        if (str3 != null) {
            stateB = (stateA + 51) % 128;
            stateD = (stateC + 123) % 128;
            expandedKeys = str3.toCharArray();
        }

        char[] expandedData = null;
        if (str2 != null) {
            stateD = (stateC + 41) % 128;
            expandedData = str2.toCharArray();
        }

        char[] expandedSeed = null;
        if (str1 != null) {
            stateD = (stateC + 29) % 128;
            if ((stateC + 29) % 2 != 0) {
                stateA = (stateB + 113) % 128;
            }
            expandedSeed = str1.toCharArray();
        }
        // Build initial seed
        char[] chArr = expandedKeys.clone();
        char[] chStr2 = expandedSeed.clone();
        // Only the first key char and the third seed char are altered before mixing starts.
        chArr[0] = (char) (chArr[0] ^ ch);
        chStr2[2] = (char) (chStr2[2] + key);

        char[] tmpBuf = new char[expandedData.length];
        for (int i = 0; i < tmpBuf.length; ++i) {
            CharMixer.advance(chArr, chStr2, i);
            // The output has the same length as str2; e.g. at i = 0 the key char is chArr[3], and
            // at i = 1 it is chArr[0].
            long nK = expandedData[i] ^ chArr[(i + 3) % 4];
            tmpBuf[i] = (char) (nK ^ stateF ^ stateE ^ stateG);
        }
        String decoded = new String(tmpBuf);
        stateD = (stateC + 35) % 128;
        return decoded;
    }

    /**
     * Each int pair gives four chars, the high then the low 16 bits of each int. Each block of
     * four goes through BlockCipher.transform and is written at offset 2 * i, and realSize trims
     * the result; e.g. two ints give four chars, and realSize 1 keeps only the first.
     */
    private static String decodeChunks(int realSize, int[] encodedChunks) {
        char[] seed;
        char[] encoded;
        stateA = (stateB + 75) % 128;
        if ((stateB + 75) % 2 == 0) {
            seed = new char[4];
            encoded = new char[encodedChunks.length << 1];
        } else {
            seed = new char[3];
            encoded = new char[encodedChunks.length / 0];
        }
        int[] key = keyTable.clone();
        String ret;

        // encodedChunks needs an even length, because each step reads index i + 1.
        for (int i = 0; i < encodedChunks.length; i += 2) {
            stateA = (stateB + 45) % 128;
            // The (char) cast keeps the low 16 bits, so >> 16 yields the high half; e.g.
            // 0x00010002 gives chars 1 and 2.
            seed[0] = (char) (encodedChunks[i] >> 16);
            seed[1] = (char) encodedChunks[i];
            seed[2] = (char) (encodedChunks[i + 1] >> 16);
            seed[3] = (char) encodedChunks[i + 1];
            BlockCipher.transform(seed, key, false);
            encoded[i << 1] = seed[0];
            encoded[(i << 1) + 1] = seed[1];
            encoded[(i << 1) + 2] = seed[2];
            encoded[(i << 1) + 3] = seed[3];
        }
        // realSize must not exceed encodedChunks.length * 2, or the String constructor throws.
        ret = new String(encoded, 0, realSize);
        stateA = (stateB + 11) % 128;
        return ret;
    }

    /**
     * Installs the eighteen-entry table that decodeChunks clones for use as the cipher key.
     */
    static void initKeyTable() {
        // placeholder key values
        int[] setOfEncodedKey = {
                0, 0, 0,
                0, 0, 0,
                0, 0, 0,
                0, 0, 0,
                0, 0, 0,
                0, 0, 0
        };

        keyTable = setOfEncodedKey;
    }
}
