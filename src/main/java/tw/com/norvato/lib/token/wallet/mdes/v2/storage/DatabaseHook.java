/*
 * Runs as a SQLCipher hook: preKey does nothing, and postKey, called after the key is applied,
 * runs one SQL statement recovered in two decoding stages. decryptChars undoes a keyed permutation
 * and XOR chain using stringKey, then decryptString undoes a pair cipher using the four pairKey
 * chars. The static block sets stringKey before any decoding can run.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import app.core.CharPairCipher;
import app.core.StringCipher;

class DatabaseHook
implements SQLiteDatabaseHook {
    private static long stringKey;
    private static char pairKey0 = '\u1511';
    private static char pairKey1 = '\u05ee';
    private static char pairKey2 = '\u01d9';
    private static char pairKey3 = '\ud9a8';
    final CardDataStore store;

    static {
        initKey();
    }

    DatabaseHook(CardDataStore cardDataStore) {
        this.store = cardDataStore;
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        // The char-array stage must run first because its output is the input to the pair stage.
        database.rawExecSQL(DatabaseHook.decryptString(DatabaseHook.decryptChars(new char[]{}).intern()).intern());
    }

    /*
     * Decodes the text two chars at a time; the first decoded char holds the length.
     */
    private static String decryptString(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        // Each step reads chars n and n+1, so the text length must be even.
        for (int n = 0; n < chars.length; n += 2) {
            pair[0] = chars[n];
            pair[1] = chars[n + 1];
            CharPairCipher.decryptPair(pair, pairKey0, pairKey1, pairKey2, pairKey3);
            result[n] = pair[0];
            result[n + 1] = pair[1];
        }
        char length = result[0];
        return new String(result, 1, length);
    }

    /*
     * The first four chars only seed the decoding and are not part of the result.
     */
    private static String decryptChars(char[] cArray) {
        char[] cArray2 = StringCipher.permute(stringKey, cArray);
        int n = 4;
        while (n < cArray2.length) {
            // Each char past the four seed chars is XORed with one seed char and with its offset
            // times stringKey; for example, n = 5 uses seed char 1 and offset 1.
            long l = cArray2[n] ^ cArray2[n % 4];
            long l2 = n - 4;
            cArray2[n] = (char) (l ^ l2 * stringKey);
            ++n;
        }
        return new String(cArray2, 4, cArray2.length - 4);
    }

    static void initKey() {
        stringKey = -3379934228056375011L;
    }

    @Override
    public void preKey(SQLiteDatabase database) {
    }
}
