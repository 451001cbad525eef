/*
 * Keeps token records in an encrypted SQLite database through net.sqlcipher, with each row holding
 * a name, key, issuer id, account id, encrypted data and a checksum. saveRecord counts the rows
 * under a name, removes one through deleteRecord once the count reaches minRows, then hands over
 * to insertRecord, which encrypts the data and hashes the record's lookup key. prepare reloads
 * every row with loadAll and succeeds only if at least one checksum verifies, while queryIds and
 * getTokenData read rows back by name and row id. Query text and column names come from
 * decodeString, whose shared static table the static initializer must build before any instance
 * method runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.database.Cursor;
import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class TokenStore extends BaseDbTask {

    /**
     * Used only by decodeStringWide, together with decodeTableWide, while the static initializer
     * builds decodeTable.
     */
    private static long decodeKeyLong;
    private static long decodeKeyMix;
    /**
     * Source table for decodeStringWide; initDecodeKeys assigns it before initDecodeTable reads
     * it.
     */
    private static char[] decodeTableWide;
    /**
     * Holds 1013 chars, and the call in createTable (offset 780, length 233) reads up to its last
     * entry, so every other offset plus length must stay within 1013.
     */
    private static char[] decodeTable;
    /**
     * Byte table that decodeBytes reads its steps from.
     */
    private static final byte[] emptyBytes;
    private static int keySeed;
    /**
     * Row threshold used by saveRecord; it stays 0 until setMinRows is called.
     */
    private int minRows;

    static {
        // Must run before initDecodeTable, which reads decodeKeyLong and decodeTableWide through
        // decodeStringWide.
        initDecodeKeys();
        initDecodeTable();
        emptyBytes = new byte[]{};
        keySeed = 79;
    }

    /**
     * Checks the stored records against their checksums.
     */
    @Override
    BaseDbTask.Outcome prepare(final SQLiteDatabase database) {
        decodeString('\0', 110, 14).intern();
        // Returns an empty list rather than null when the query yields no rows.
        List<TokenRecord> loadedTokens = loadAll(database);

        // nothing stored, nothing to verify
        if (loadedTokens.size() <= 0) {
            decodeString('\u10c5', 124, 31).intern();
            return BaseDbTask.Outcome.FAILURE;
        }

        // the check passes as soon as one record matches its checksum
        boolean bMatch = false;
        Iterator<TokenRecord> iter = loadedTokens.iterator();
        while (iter.hasNext()) {
            TokenRecord tokenRecord = iter.next();
            String sumMe = tokenRecord.buildLookupKey();
            // The bytes checked are those of the lookup key built from the stored, still encrypted
            // data, which matches how insertRecord computed the checksum.
            bMatch = CardCipher.verify(decodeString('\0', 155, 12).intern(), tokenRecord.getChecksum(), sumMe.getBytes());
            if (bMatch) {
                decodeString('\ufc73', 167, 34).intern();
                break;
            }
        }

        BaseDbTask.Outcome outcome;
        if (bMatch) {
            outcome = BaseDbTask.Outcome.SUCCESS;
        } else {
            outcome = BaseDbTask.Outcome.FAILURE;
        }
        return outcome;
    }

    private List<TokenRecord> loadAll(final SQLiteDatabase database) {
        // Each column name below is decoded with a fixed offset and length; the same pairs recur
        // elsewhere, e.g. offset 38 length 12 is also the row id column in deleteRecord and
        // queryIds.
        Cursor cursor = database.rawQuery(decodeString('\u58ae', 0, 26).intern(), null);
        List<TokenRecord> tokenRecordList = new ArrayList<TokenRecord>();
        // moveToFirst is false for an empty result, so the loop is skipped and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                TokenRecord tokenRecord = new TokenRecord();
                tokenRecord.setName(cursor.getString(cursor.getColumnIndex(decodeString('\0', 26, 12).intern())));
                tokenRecord.setRowId(cursor.getLong(cursor.getColumnIndex(decodeString('\ub45a', 38, 12).intern())));
                tokenRecord.setKey(cursor.getString(cursor.getColumnIndex(decodeString('\0', 50, 12).intern())));
                tokenRecord.setIssuerId(cursor.getString(cursor.getColumnIndex(decodeString('\u9009', 62, 12).intern())));
                tokenRecord.setAccountId(cursor.getString(cursor.getColumnIndex(decodeString('\0', 74, 12).intern())));
                tokenRecord.setData(cursor.getBlob(cursor.getColumnIndex(decodeString('\u2632', 86, 12).intern())));
                tokenRecord.setChecksum(cursor.getBlob(cursor.getColumnIndex(decodeString('\0', 98, 12).intern())));
                tokenRecordList.add(tokenRecord);
                cursor.moveToNext();
            }
        }
        // Closed only after every row has been copied out.
        cursor.close();
        return tokenRecordList;
    }

    /**
     * Looks up a row stored under the given name and deletes it by its row id.
     */
    private void deleteRecord(final SQLiteDatabase database, final String name) {
        String[] selectionArgs = new String[]{name};
        Cursor cursor = database.rawQuery(decodeString('\0', 201, 82).intern(), selectionArgs);
        // No row under the name means nothing is deleted and no error is raised.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        // Only the first returned row's id is taken, so one call removes at most one row.
        long rowId = cursor.getLong(cursor.getColumnIndex(decodeString('\ub45a', 38, 12).intern()));
        cursor.close();
        String deleteByRowId = decodeString('\ubd83', 283, 47).intern();
        SQLiteStatement sqLiteStatement = database.compileStatement(deleteByRowId);
        sqLiteStatement.bindLong(1, rowId);

        int rc = sqLiteStatement.executeUpdateDelete();
        sqLiteStatement.clearBindings();
        sqLiteStatement.close();

        // Deleting exactly one row is required; any other affected count throws A0010001.
        if (rc != 1) {
            throw new A0010001("");
        }
    }

    /**
     * Encrypts the data and inserts it together with its checksum.
     */
    private void insertRecord(final SQLiteDatabase database, final String name,
                              final String key,
                              final String accountId,
                              final String issuerId, final byte[] dataBytes) {
        // Encryption happens before the checksum so the checksum covers the encrypted bytes that
        // prepare later reloads.
        A1111000 encrypted_data = CardCipher.encrypt(dataBytes);

        TokenRecord rec = new TokenRecord();
        rec.setName(name);
        rec.setKey(key);
        rec.setAccountId(accountId);
        rec.setIssuerId(issuerId);
        rec.setData(encrypted_data.A1001011());

        String columnList = decodeString('\0', 330, 130).intern();
        SQLiteStatement sqLiteStatement = database.compileStatement(columnList);
        // Built after setData, so the lookup key includes the hex of the encrypted data.
        String stringData = rec.buildLookupKey();
        rec.setChecksum(CardCipher.hash(stringData));

        // Bind positions 1 to 6 must follow the column order of the compiled insert text: name,
        // key, data, issuer id, account id, checksum.
        sqLiteStatement.bindString(1, rec.getName());
        sqLiteStatement.bindString(2, rec.getKey());
        sqLiteStatement.bindBlob(3, rec.getData());
        sqLiteStatement.bindString(4, rec.getIssuerId());
        sqLiteStatement.bindString(5, rec.getAccountId());
        sqLiteStatement.bindBlob(6, rec.getChecksum());

        // executeInsert returns -1 when the insert fails, which the check below turns into an
        // A0010001.
        long rowId = sqLiteStatement.executeInsert();

        sqLiteStatement.clearBindings();
        sqLiteStatement.close();
        if (rowId < 0L) {
            throw new A0010001("");
        }
    }

    /**
     * Stores the data, first dropping an old row of the same name once the limit is reached.
     */
    void saveRecord(final SQLiteDatabase database, final String name,
                    final String key,
                    final String accountId,
                    final String issuerId,
                    final byte[] data) {
        try {
            // values prepared for a trace; the results are not used
            decodeString('\0', 460, 18).intern();
            HexCodec.encodeHexDump(data);
            decodeString('\0', 460, 18).intern();
            // If data is null this constructor throws NullPointerException, which lands in the
            // handler below.
            new String(data);
        } catch (Exception err) {
            try {
                // A failure of this reflective call is rethrown: the cause is preferred because
                // Method.invoke wraps the invoked method's own exception in an
                // InvocationTargetException.
                Exception.class.getMethod(decodeBytes(0, 0, (short) 0), (Class<?>[]) null).invoke(err, (Object[]) null);
            } catch (Throwable ut) {
                Throwable cause = ut.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(ut);
            }

            // Reached only if the reflective call returned normally; the caught exception's stack
            // trace is then reported.
            ReportUtils.reportEvent(decodeString('\0', 478, 3).intern(), Log.getStackTraceString(err));
        }

        // check to see if a row has to be deleted.
        String[] selectionArgs = new String[1];
        selectionArgs[0] = name;
        Cursor cursor = database.rawQuery(decodeString('\0', 481, 60).intern(), selectionArgs);

        // Keeps the count per name at a cap: with minRows 3 and three stored rows, one is deleted
        // and the insert brings the count back to 3. With minRows left at 0 the delete branch runs
        // on every call, and deleteRecord returns quietly when the name has no rows.
        if (cursor.getCount() >= minRows) {
            cursor.close();
            deleteRecord(database, name);
        } else {
            cursor.close();
        }
        // Runs in both branches, so a save always inserts a new row.
        insertRecord(database, name, key, accountId, issuerId, data);
    }

    /**
     * Retrieves the row ID numbers for all records with the requested 'name'.
     *
     * @param name - name field to match
     * @return the row ids, empty if none was found
     */
    List<Integer> queryIds(final SQLiteDatabase database, final String name) {
        List<Integer> rowIdList = new ArrayList<Integer>();

        String[] selectionArgs = new String[1];
        selectionArgs[0] = name;

        Cursor cursor = database.rawQuery(decodeString('\0', 541, 87).intern(), selectionArgs);

        // An empty result returns the empty list; otherwise the do/while reads the first row
        // before advancing.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return rowIdList;
        }
        do {
            int rowId = cursor.getInt(cursor.getColumnIndex(decodeString('\ub45a', 38, 12).intern()));
            rowIdList.add(Integer.valueOf(rowId));
        } while (cursor.moveToNext());
        cursor.close();
        return rowIdList;
    }

    /**
     * Reads and decrypts the data of one record, or returns null if there is none.
     */
    byte[] getTokenData(final SQLiteDatabase database, final String name, final int rowId) {
        // The row id is bound as text alongside the name.
        String[] selectionArgs = new String[]{name, String.valueOf(rowId)};
        Cursor cursor = database.rawQuery(decodeString('\u4f9d', 628, 81).intern(), selectionArgs);
        // check to see if any rows returned
        if (!cursor.moveToFirst()) {
            cursor.close();
            // Callers get null, not an empty array, when no row matches both name and row id.
            return null;
        }
        // Reads the same data column that loadAll fills, then decrypts it after the cursor is
        // closed.
        A1111000 encrypted_data = new A1111000(cursor.getBlob(cursor.getColumnIndex(decodeString('\u2632', 86, 12).intern())));
        cursor.close();
        return CardCipher.decrypt(encrypted_data);
    }

    /**
     * Deletes all records matching the key, if there are any.
     */
    void deleteByKey(final SQLiteDatabase database, final String key) {
        // Counts matching rows first, passing the decoded value that clearAll also uses as its
        // table name, so the delete's result can be checked against it.
        long lTotal = countRows(database, decodeString('\0', 155, 12).intern(),
                decodeString('\u4afa', 709, 16).intern(), new String[]{key});
        if (lTotal != 0L) {
            String deleteByKey = decodeString('\u5c95', 725, 47).intern();
            SQLiteStatement sqLiteStatement = database.compileStatement(deleteByKey);
            sqLiteStatement.bindString(1, key);

            int rc = sqLiteStatement.executeUpdateDelete();
            sqLiteStatement.clearBindings();
            sqLiteStatement.close();

            // The affected count must equal the earlier count; e.g. 2 counted but 1 deleted throws
            // A0010001, as does any change to the rows between the two statements.
            if (rc != lTotal) {
                throw new A0010001("");
            }
        }
    }

    /**
     * Deletes all data from the token table.
     */
    void clearAll(final SQLiteDatabase database) {
        // Unlike deleteByKey, the number of deleted rows is not checked.
        database.delete(decodeString('\0', 155, 12).intern(), null, null);
    }

    @Override
    void createTable(SQLiteDatabase database) {
        decodeString('\u4e38', 772, 8).intern();
        // This 233-char statement ends exactly at the end of decodeTable.
        database.execSQL(decodeString('\0', 780, 233).intern());
    }

    /**
     * Sets the threshold saveRecord compares the per-name row count against.
     */
    void setMinRows(int _minRows) {
        minRows = _minRows;
    }

    /**
     * Static class to hold the parsed token records.
     */
    static class TokenRecord {

        private String name;
        private String key;
        private String issuerId;
        private String accountId;
        private byte[] data;
        private byte[] checksum;
        private long rowId;

        /**
         * Private, so records are only created by this store, in loadAll and insertRecord.
         */
        private TokenRecord() {
        }

        String getName() {
            return name;
        }

        void setName(String obj) {
            name = obj;
        }

        void setRowId(long obj) {
            rowId = obj;
        }

        String getKey() {
            return key;
        }

        void setKey(String obj) {
            key = obj;
        }

        String getIssuerId() {
            return issuerId;
        }

        void setIssuerId(String obj) {
            issuerId = obj;
        }

        String getAccountId() {
            return accountId;
        }

        void setAccountId(String obj) {
            accountId = obj;
        }

        byte[] getData() {
            return data;
        }

        void setData(byte[] obj) {
            data = obj;
        }

        byte[] getChecksum() {
            return checksum;
        }

        void setChecksum(byte[] obj) {
            checksum = obj;
        }

        /**
         * Both insertRecord and prepare use this string, so changing its fields or their order
         * invalidates every stored checksum; a null field is concatenated as the text "null".
         */
        String buildLookupKey() {
            // concatenate the data components into the string that the checksum covers
            return name + key + issuerId + accountId + HexCodec.encodeHex(data);
        }
    }

    // #####  CODEC HELPER METHODS  ############################################

    private static String decodeString(char key, int offset, int length) {
        // Character i is decodeTable[offset + i] XORed with i times decodeKeyMix and with key, cut
        // to 16 bits; e.g. offset 38 with length 12 reads entries 38 to 49.
        char[] temp = new char[length];
        int index = 0;
        while (index < length) {
            temp[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKeyMix ^ key);
            index++;
        }
        return new String(temp);
    }

    private static String decodeStringWide(int length, char key, int offset) {
        char[] strWide = new char[length];
        int index = 0;
        while (index < length) {
            // Same scheme as decodeString, but over decodeTableWide with decodeKeyLong.
            strWide[index] = (char) (int) (decodeTableWide[offset + index] ^ index * decodeKeyLong ^ key);
            index++;
        }
        return new String(strWide);
    }

    static void initDecodeKeys() {
        decodeKeyLong = 5807357335984414068L;
        decodeTableWide = new char[]{};
    }

    static void initDecodeTable() {
        try {
            char[] temp = new char[1013];
            // The 2026-char string is encoded with the charset named by the following 10-char
            // decode, and its bytes are read as chars two at a time in ByteBuffer's default
            // big-endian order to fill 1013 chars.
            ByteBuffer.wrap(decodeStringWide(2026, '\0', 0).intern().getBytes(decodeStringWide(10, '\0', 2026).intern()))
                    .asCharBuffer().get(temp, 0, 1013);
            decodeTable = temp;
            // Assigned after decodeTable, which is safe because building the table uses only
            // decodeKeyLong.
            decodeKeyMix = 5487620520360383601L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String decodeBytes(int lengthSeed, int positionSeed, short valueSeed) {
        byte[] table = emptyBytes;
        // With all seeds 0 the output is 15 bytes, starting from value 112 and position 3.
        int value = 112 - valueSeed * 3;
        int index = 0;
        int length = 15 - lengthSeed * 2;
        int position = 3 - positionSeed * 2;
        byte[] toRe = new byte[length];
        int last = length - 1;

        if (table == null) {
            value += -last;
        }
        while (true) {
            toRe[index] = (byte) value;
            position++;
            if (index == last) {
                // The deprecated high-byte constructor with 0 makes each char the byte's unsigned
                // value.
                return new String(toRe, 0);
            }
            byte step = table[position];
            index++;
            // Each later byte is the previous value minus the table byte at the advanced position.
            value += -step;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, leave without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(t) so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
