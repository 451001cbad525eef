/*
 * Stores key entries for each reference in one SQLCipher table and reads them back as KeyEntry
 * objects. Each write recomputes KeyEntry.computeDigest over the row's fields and stores
 * CardCipher.hash of it as keyBytes. prepare later passes each row's keyBytes and digest to
 * CardCipher.verify to choose FOUND or NONE. Payloads are stored as the bytes from
 * CardCipher.encrypt and turned back by CardCipher.decrypt in loadKeyData. All SQL text and column
 * names come from decodeStringA, whose table and seed the static block fills, so that block must
 * finish before any query runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001;
import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A1101001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class SingleUseKeyDao extends BaseDbTask
{
    /**
     * Source chars for decodeStringB; used with seedB and read only while initCharTables builds
     * charTableA.
     */
    private static char[] charTableB;
    private static long seedB;
    /**
     * Seed and table for decodeStringA. Every SQL statement and column name in this class is
     * decoded from charTableA, so both must be set before the first query.
     */
    private static long seedA;
    private static char[] charTableA;
    /**
     * Running-sum steps read by decodeStringC.
     */
    private static final byte[] byteTable;

    // static init block for the string decoding tables
    static {
        // initSeeds runs first because initCharTables calls decodeStringB, which reads charTableB
        // and seedB; swapping the two calls would index a null table.
        try {
            initSeeds();  // initialize seed and table used by decodeStringB
            initCharTables();  // initialize seed and table used by decodeStringA
            byteTable = (new byte[]{}); // empty byte array
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Runs one query and turns every returned row into a KeyEntry with all eight fields, keyBytes
     * included, which the single-row lookups do not read. Rows are walked from moveToFirst until
     * isAfterLast, so no rows yields an empty list rather than null.
     */
    private List<KeyEntry> queryAllEntries(SQLiteDatabase database) {
        try {
            String sql = decodeStringA('\0', 0, 26).intern();
            Cursor cursor = database.rawQuery(sql, null);
            ArrayList<KeyEntry> result = new ArrayList<KeyEntry>();
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    KeyEntry entry = new KeyEntry();
                    String refId = cursor.getString(cursor.getColumnIndex(decodeStringA('\0', 26, 12).intern()));
                    entry.setRefId(refId);
                    long ver = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 38, 12).intern()));
                    entry.setVersion(ver);
                    byte[] data = cursor.getBlob(cursor.getColumnIndex(decodeStringA('\0', 50, 12).intern()));
                    entry.setPayload(data);
                    String suffix = cursor.getString(cursor.getColumnIndex(decodeStringA('\0', 62, 12).intern()));
                    entry.setSuffix(suffix);
                    String keyId = cursor.getString(cursor.getColumnIndex(decodeStringA('\ufb24', 74, 12).intern()));
                    entry.setKeyId(keyId);
                    long entryId = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 86, 12).intern()));
                    entry.setEntryId(entryId);
                    String label = cursor.getString(cursor.getColumnIndex(decodeStringA('\u16fd', 98, 12).intern()));
                    entry.setLabel(label);
                    byte[] keyBytes = cursor.getBlob(cursor.getColumnIndex(decodeStringA('\u57c8', 110, 12).intern()));
                    entry.setKeyBytes(keyBytes);
                    result.add(entry);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns NONE for an empty result. Otherwise rows are checked in cursor order, and the first
     * one whose keyBytes CardCipher.verify accepts against the bytes of its recomputed digest ends
     * the loop with FOUND. If every row fails, valid keeps the last false result and the outcome
     * is NONE.
     */
    @Override
    BaseDbTask.Outcome prepare(SQLiteDatabase database) {
        try {
            decodeStringA('\uc6d6', 122, 14).intern();
        } catch (Exception e) {
            throw e;
        }
        List<KeyEntry> entries = null;
        int count = 0;
        try {
            entries = queryAllEntries(database);
            count = entries.size();
        } catch (Exception e) {
            throw e;
        }
        if (count <= 0) {
            decodeStringA('\ud5b6', 136, 38).intern();
            return BaseDbTask.Outcome.NONE;
        }
        boolean valid = false;
        for (KeyEntry entry : entries) {
            String digest = entry.computeDigest();
            String table = decodeStringA('\u6419', 174, 12).intern();
            // digest.getBytes() encodes with the platform default charset, so the bytes passed to
            // verify follow that charset.
            valid = CardCipher.verify(table, entry.getKeyBytes(), digest.getBytes());
            if (valid) {
                decodeStringA('\u4aa3', 186, 40).intern();
                break;
            }
        }
        BaseDbTask.Outcome outcome = null;
        if (valid) {
            outcome = BaseDbTask.Outcome.FOUND;
        } else {
            outcome = BaseDbTask.Outcome.NONE;
        }
        return outcome;
    }

    /**
     * Looks up the first row matching refId and entryId, both bound as string parameters; entryId
     * 5 is bound as "5". Returns null when nothing matches. keyBytes is not read here, so the
     * returned entry holds null there until a caller sets it.
     */
    private KeyEntry findEntryByIndex(SQLiteDatabase database, String refId, int entryId) {
        try {
            String entryStr = String.valueOf(entryId);
            String[] params = new String[]{ refId, entryStr };
            String sql = decodeStringA('\0', 226, 70).intern();
            Cursor cursor = database.rawQuery(sql, params);
            KeyEntry entry = null;
            if (cursor.moveToFirst()) {
                entry = new KeyEntry();
                entry.setRefId(refId);
                long ver = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 38, 12).intern()));
                entry.setVersion(ver);
                byte[] data = cursor.getBlob(cursor.getColumnIndex(decodeStringA('\0', 50, 12).intern()));
                entry.setPayload(data);
                String suffix = cursor.getString(cursor.getColumnIndex(decodeStringA('\0', 62, 12).intern()));
                entry.setSuffix(suffix);
                String keyId = cursor.getString(cursor.getColumnIndex(decodeStringA('\ufb24', 74, 12).intern()));
                entry.setKeyId(keyId);
                long entryIdVal = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 86, 12).intern()));
                entry.setEntryId(entryIdVal);
                String label = cursor.getString(cursor.getColumnIndex(decodeStringA('\u16fd', 98, 12).intern()));
                entry.setLabel(label);
            }
            cursor.close();
            return entry;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Maps a row the same way as findEntryByIndex but matches on refId and keyId. keyBytes stays
     * null, and a missing row closes the cursor early and returns null.
     */
    private KeyEntry findEntryByKey(SQLiteDatabase database, String refId, String keyId) {
        try {
            String[] params = new String[]{ refId, keyId };
            String sql = decodeStringA('\u409b', 296, 70).intern();
            Cursor cursor = database.rawQuery(sql, params);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            KeyEntry entry = new KeyEntry();
            entry.setRefId(refId);
            long ver = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 38, 12).intern()));
            entry.setVersion(ver);
            byte[] data = cursor.getBlob(cursor.getColumnIndex(decodeStringA('\0', 50, 12).intern()));
            entry.setPayload(data);
            String suffix = cursor.getString(cursor.getColumnIndex(decodeStringA('\0', 62, 12).intern()));
            entry.setSuffix(suffix);
            String keyIdVal = cursor.getString(cursor.getColumnIndex(decodeStringA('\ufb24', 74, 12).intern()));
            entry.setKeyId(keyIdVal);
            long entryIdVal = cursor.getLong(cursor.getColumnIndex(decodeStringA('\0', 86, 12).intern()));
            entry.setEntryId(entryIdVal);
            String label = cursor.getString(cursor.getColumnIndex(decodeStringA('\u16fd', 98, 12).intern()));
            entry.setLabel(label);
            cursor.close();
            return entry;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rewrites entryId and suffix of the row found by refId and entryId; when no row matches it
     * returns without changing anything.
     */
    void updateEntry(SQLiteDatabase database, String refId, int entryId, int newEntryId, String suffix) {
        try {
            KeyEntry entry = findEntryByIndex(database, refId, entryId);
            if (entry == null) {
                return;
            }
            // The fields are changed before computeDigest because the digest includes entryId and
            // suffix; hashing first would store keyBytes over the old values.
            entry.setEntryId(newEntryId);
            entry.setSuffix(suffix);
            String digest = entry.computeDigest();
            entry.setKeyBytes(CardCipher.hash(digest));
            String sql = decodeStringA('\0', 366, 120).intern();
            SQLiteStatement stmt = database.compileStatement(sql);
            // Binding order is entryId, suffix, keyBytes, then refId and version as the last two
            // parameters, matching the placeholder order of the decoded statement.
            stmt.bindLong(1, entry.getEntryId());
            stmt.bindString(2, entry.getSuffix());
            stmt.bindBlob(3, entry.getKeyBytes());
            stmt.bindString(4, entry.getRefId());
            stmt.bindLong(5, entry.getVersion());
            int rows = stmt.executeUpdateDelete();
            stmt.clearBindings();
            stmt.close();
            // Any count other than exactly one affected row, zero or several, raises A0010001.
            if (rows != 1) {
                throw new A0010001("");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the stored suffix for refId and keyId, or null when no row matches; a row whose
     * suffix column holds NULL also yields null.
     */
    String findEntryValue(SQLiteDatabase database, String refId, String keyId) {
        try {
            String result = null;
            KeyEntry entry = findEntryByKey(database, refId, keyId);
            if (entry == null) {
                return result;
            }
            result = entry.getSuffix();
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a keyId to entryId map for every row the query returns for refId. A keyId seen twice
     * keeps the entryId of the later row, and no rows gives an empty mutable HashMap. entryId is
     * read with getInt here, while the lookups read it with getLong.
     */
    Map<String, Integer> loadIndexMap(SQLiteDatabase database, String refId) {
        Map<String, Integer> result = new HashMap<String, Integer>();
        String[] params = new String[]{ refId };
        String sql = decodeStringA('\uffc6', 486, 74).intern();
        Cursor cursor = database.rawQuery(sql, params);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return result;
        }
        boolean moved;
        // A do-while works here because moveToFirst has already confirmed at least one row.
        do {
            String keyIdColumn = decodeStringA('\ufb24', 74, 12).intern();
            String keyId = cursor.getString(cursor.getColumnIndex(keyIdColumn));
            String entryIdColumn = decodeStringA('\0', 86, 12).intern();
            int entryId = cursor.getInt(cursor.getColumnIndex(entryIdColumn));
            result.put(keyId, entryId);
            moved = cursor.moveToNext();
        } while (moved);
        cursor.close();
        decodeStringA('\0', 560, 30).intern();
        Object[] fmtParams = new Object[]{ result.size() };
        return result;
    }

    /**
     * Returns the keyId of the first row matching refId and entryId, or null when none matches.
     */
    String loadNameById(SQLiteDatabase database, String refId, int entryId) {
        decodeStringA('\0', 590, 11).intern();
        Object[] refLog = new Object[]{ refId };
        decodeStringA('\u28e4', 601, 10).intern();
        Object[] entryLog = new Object[]{ entryId };
        String keyId = null;
        String[] params = new String[]{ refId, String.valueOf(entryId) };
        String sql = decodeStringA('\0', 611, 81).intern();
        Cursor cursor = database.rawQuery(sql, params);
        if (cursor.moveToFirst()) {
            keyId = cursor.getString(cursor.getColumnIndex(decodeStringA('\ufb24', 74, 12).intern()));
        }
        cursor.close();
        decodeStringA('\0', 692, 17).intern();
        Object[] fmtParams = new Object[]{ keyId };
        return keyId;
    }

    /**
     * Returns the decrypted payload for refId and keyId, or null when no row matches. The stored
     * bytes are wrapped in A1111000 because saveEntry stores encrypted.A1001011() from
     * CardCipher.encrypt, and CardCipher.decrypt takes that wrapper back.
     */
    byte[] loadKeyData(SQLiteDatabase database, String refId, String keyId) {
        try {
            byte[] result = null;
            KeyEntry entry = findEntryByKey(database, refId, keyId);
            if (entry != null) {
                byte[] payload = entry.getPayload();
                A1111000 encrypted = new A1111000(payload);
                decodeStringA('\u5dbd', 709, 45).intern();
                Object[] args = new Object[]{ refId, keyId, HexCodec.encodeHexDump(encrypted.A1001011()) };
                result = CardCipher.decrypt(encrypted);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the entryId stored for refId and keyId narrowed to int, or the default from
     * SingleUseKeyStatus when no row matches. An entryId above Integer.MAX_VALUE wraps; for
     * example 2147483648 becomes -2147483648.
     */
    int getEntryId(SQLiteDatabase database, String refId, String keyId) {
        try {
            decodeStringA('\0', 590, 11).intern();
            Object[] refLog = new Object[]{ refId };
            decodeStringA('\u2132', 754, 10).intern();
            Object[] keyLog = new Object[]{ keyId };
            int result = SingleUseKeyStatus.A1111000.A0111011.A1110011();
            KeyEntry entry = findEntryByKey(database, refId, keyId);
            if (entry != null) {
                long entryId = entry.getEntryId();
                result = (int) entryId;
            }
            decodeStringA('\u28e4', 601, 10).intern();
            Object[] resultLog = new Object[]{ result };
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes rows matching refId and keyId only after countRows reports some, and requires the
     * delete to affect exactly that many rows; with a count of 2, a delete of 1 raises A0010001. A
     * count of zero does nothing.
     */
    private void removeEntry(SQLiteDatabase database, String refId, String keyId) {
        try {
            String table = decodeStringA('\u6419', 174, 12).intern();
            String rowKey = decodeStringA('\ud223', 764, 37).intern();
            String[] params = new String[]{ refId, keyId };
            long rowCount = countRows(database, table, rowKey, params);
            if (rowCount != 0L) {
                String deleteSql = decodeStringA('\u0c7f', 801, 68).intern();
                SQLiteStatement stmt = database.compileStatement(deleteSql);
                stmt.bindString(1, refId);
                stmt.bindString(2, keyId);
                int deleted = stmt.executeUpdateDelete();
                stmt.clearBindings();
                stmt.close();
                if (deleted != rowCount) {
                    throw new A0010001("");
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Encrypts the payload, then updates the row matching refId and keyId if one exists, or else
     * inserts a new row. In both branches keyBytes is the CardCipher.hash of the digest computed
     * after every field is set.
     */
    private void saveEntry(SQLiteDatabase database, String refId, String keyId,
            int entryId, int version, String suffix, byte[] payload, String label) {
        try {
            decodeStringA('\ud34b', 869, 16).intern();
            Object[] verifyArgs = new Object[]{ suffix };
            try {
                // Encryption comes before the lookup so the update and the insert store the same
                // encrypted form.
                A1111000 encrypted = CardCipher.encrypt(payload);
                KeyEntry existing = findEntryByKey(database, refId, keyId);
                if (existing != null) {
                    existing.setEntryId(entryId);
                    existing.setVersion(version);
                    // A null suffix leaves the stored suffix unchanged, and that old value goes
                    // into the digest.
                    if (suffix != null) {
                        existing.setSuffix(suffix);
                    }
                    existing.setLabel(label);
                    existing.setPayload(encrypted.A1001011());
                    String digest = existing.computeDigest();
                    existing.setKeyBytes(CardCipher.hash(digest));
                    // The update statement is built from decoded pieces. The optional piece is
                    // added only for a non-null suffix, which is why the bind indices below shift.
                    StringBuilder sb = new StringBuilder();
                    sb.append(decodeStringA('\0', 885, 58).intern());
                    String suffixClause = "";
                    if (suffix != null) {
                        suffixClause = decodeStringA('\u7747', 943, 18).intern();
                    }
                    sb.append(suffixClause);
                    sb.append(decodeStringA('\uc194', 961, 2).intern());
                    sb.append(decodeStringA('\0', 50, 12).intern());
                    sb.append(decodeStringA('\uaef6', 963, 5).intern());
                    sb.append(decodeStringA('\u57c8', 110, 12).intern());
                    sb.append(decodeStringA('\0', 968, 11).intern());
                    sb.append(decodeStringA('\0', 26, 12).intern());
                    sb.append(decodeStringA('\ub122', 979, 9).intern());
                    sb.append(decodeStringA('\ufb24', 74, 12).intern());
                    sb.append(decodeStringA('\0', 988, 4).intern());
                    String finalUpdate = sb.toString();
                    SQLiteStatement stmt = database.compileStatement(finalUpdate);
                    stmt.bindLong(1, existing.getEntryId());
                    // idx starts at 3 after the two fixed parameters. With a suffix the order is
                    // suffix 3, payload 4, keyBytes 5, refId 6, keyId 7; without one it is payload
                    // 3, keyBytes 4, refId 5, keyId 6.
                    int idx = 3;
                    stmt.bindLong(2, existing.getVersion());
                    // The suffix column is only part of the statement when a suffix was given
                    if (suffix != null) {
                        stmt.bindString(idx++, existing.getSuffix());
                    }
                    stmt.bindBlob(idx++, existing.getPayload());
                    stmt.bindBlob(idx++, existing.getKeyBytes());
                    stmt.bindString(idx++, refId);
                    stmt.bindString(idx, keyId);
                    int updated = stmt.executeUpdateDelete();
                    stmt.clearBindings();
                    stmt.close();
                    // Exactly one updated row is required; otherwise A0010001 is raised and the
                    // insert branch is not tried.
                    if (updated != 1) {
                        throw new A0010001("");
                    }
                    return;
                }
                // No existing entry: insert new
                KeyEntry newEntry = new KeyEntry();
                // KeyEntry starts with suffix "", so a null suffix argument stores "" rather than
                // null, and the digest sees the same "".
                newEntry.setRefId(refId);
                newEntry.setKeyId(keyId);
                newEntry.setEntryId(entryId);
                newEntry.setVersion(version);
                if (suffix != null) {
                    newEntry.setSuffix(suffix);
                }
                newEntry.setLabel(label);
                newEntry.setPayload(encrypted.A1001011());
                String digestForNew = newEntry.computeDigest();
                newEntry.setKeyBytes(CardCipher.hash(digestForNew));
                String insertSql = decodeStringA('\ua0cc', 992, 162).intern();
                SQLiteStatement stmt = database.compileStatement(insertSql);
                stmt.bindString(1, newEntry.getRefId());
                stmt.bindString(2, newEntry.getKeyId());
                stmt.bindLong(3, newEntry.getEntryId());
                stmt.bindLong(4, newEntry.getVersion());
                stmt.bindString(5, newEntry.getSuffix());
                stmt.bindBlob(6, newEntry.getPayload());
                stmt.bindString(7, newEntry.getLabel());
                stmt.bindBlob(8, newEntry.getKeyBytes());
                // executeInsert returns -1 when no row was inserted, and that case becomes
                // A0010001.
                long rowId = stmt.executeInsert();
                stmt.clearBindings();
                stmt.close();
                if (rowId == -1L) {
                    throw new A0010001("");
                }
            } catch (SQLiteConstraintException e) {
                // Invokes a method of the exception reflectively; whatever it throws is passed on
                try {
                    // getMethod and invoke with null argument arrays mean a public method taking
                    // no parameters. When the invoked method throws, invoke wraps it in
                    // InvocationTargetException and its cause is rethrown; lookup errors without a
                    // cause are rethrown as they are.
                    SQLiteConstraintException.class.getMethod(decodeStringC(0, (short) -1, 0), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // Reached only when the reflective call returns normally. The constraint failure
                // is reported with its stack trace and replaced by A1101001 carrying refId and
                // version.
                ReportUtils.reportEvent(decodeStringA('\u0825', 1154, 3).intern(), Log.getStackTraceString(e));
                throw new A1101001(refId, version, decodeStringA('\u3112', 1157, 25).intern());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * First removes each keyId in existingIds under refId (a null list skips this step), then
     * upserts every key with the given label. Removal runs first, so a keyId removed here and then
     * supplied under the same refId is inserted afresh rather than updated. Each saveEntry call
     * takes refId, keyId, entryId, version, suffix and payload from the key's own accessors in
     * that order, not from the refId parameter.
     */
    void saveAllEntries(SQLiteDatabase database, String refId, List<String> existingIds,
                                String label, List<com.sylatix.mpsdk.componentinterface.A0110100.A1101001> keys) {
        try {
            if (existingIds != null) {
                // Remove entries whose IDs are in the existingIds list
                for (String refToRemove : existingIds) {
                    removeEntry(database, refId, refToRemove);
                }
            }
            // Save all given keys
            for (com.sylatix.mpsdk.componentinterface.A0110100.A1101001 key : keys) {
                saveEntry(database,
                        key.A0000010(),
                        key.A0111011(),
                        key.A0111100(),
                        key.A1001011(),
                        key.A1110011(),
                        key.A0011011(),
                        label);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes every row with this keyId whatever its refId, using the same count-then-delete check
     * as removeEntry.
     */
    void deleteEntry(SQLiteDatabase database, String keyId) {
        String table = decodeStringA('\u6419', 174, 12).intern();
        String rowKey = decodeStringA('\u9dae', 1182, 16).intern();
        String[] params = new String[]{ keyId };
        long rowCount = countRows(database, table, rowKey, params);
        if (rowCount != 0L) {
            String deleteSql = decodeStringA('\0', 1198, 47).intern();
            SQLiteStatement stmt = database.compileStatement(deleteSql);
            stmt.bindString(1, keyId);
            int deleted = stmt.executeUpdateDelete();
            stmt.clearBindings();
            stmt.close();
            if (deleted != rowCount) {
                throw new A0010001("");
            }
        }
    }

    /**
     * Removes all rows from the table; a null whereClause means no filter.
     */
    void clearEntries(SQLiteDatabase database) {
        try {
            String table = decodeStringA('\u6419', 174, 12).intern();
            database.delete(table, null, null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates the table by executing one decoded DDL statement.
     */
    @Override
    void createTable(SQLiteDatabase database) {
        decodeStringA('\0', 1245, 8).intern();
        String ddl = decodeStringA('\u6276', 1253, 279).intern();
        database.execSQL(ddl);
    }

    // ==================== STATIC INIT & DECODE LOGIC ====================

    // Decodes a string from charTableA by XOR with a position-dependent mask
    private static String decodeStringA(char key, int offset, int length) {
        try {
            // Each output char is table[offset + i] XOR (i * seedA) XOR key, cut to its low 16
            // bits. At i = 0 the seed term is 0, so the first char is just table[offset] XOR key.
            // Offset plus length must stay within charTableA's 1532 chars.
            char[] buf = new char[length];
            for (int i = 0; i < length; ++i) {
                char decoded = charTableA[offset + i];
                long mix = (((long) i) * seedA);
                buf[i] = (char)(decoded ^ mix ^ (long) key);
            }
            return new String(buf);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from charTableB by XOR with a position-dependent mask
    private static String decodeStringB(int length, char key, int offset) {
        try {
            // Uses the same scheme as decodeStringA but over charTableB and seedB, with length as
            // the first argument.
            char[] buf = new char[length];
            for (int i = 0; i < length; ++i) {
                char decoded = charTableB[offset + i];
                long mix = (((long) i) * seedB);
                buf[i] = (char)(decoded ^ mix ^ (long) key);
            }
            return new String(buf);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string whose bytes are running sums over byteTable
    private static String decodeStringC(int length, short key, int stride) {
        try {
            // Builds width = 15 - 3 * length bytes. The first byte is base = 112 - 2 * stride, and
            // each later byte adds table[offset] to the running sum, with offset starting at key +
            // 4 and advanced before each read. For the call with (0, -1, 0), width is 15 and the
            // first step is read from index 4. A null table instead makes the first byte offset +
            // width - 1.
            int base = 112 - stride * 2;
            int i = -1;
            int width = 15 - length * 3;
            int offset = key + 4;
            byte[] table = byteTable;
            byte[] result = new byte[width];
            int last = width - 1;
            int step;
            if (table == null) {
                base = offset;
                step = last;
            } else {
                i++;
                result[i] = (byte) base;
                offset++;
                if (i == last) {
                    // new String(bytes, 0) sets each char's high byte to 0, so each byte becomes a
                    // char from 0 to 255.
                    return new String(result, 0);
                }
                step = table[offset];
            }
            while (true) {
                base += step;
                i++;
                result[i] = (byte) base;
                offset++;
                if (i == last) break;
                step = table[offset];
            }
            return new String(result, 0);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes 3064 chars from charTableB and encodes them in the charset named by the next 10
     * decoded chars. The resulting bytes are read as big-endian 16-bit chars, the ByteBuffer
     * default, into a 1532-char table. The encoding must therefore yield at least 3064 bytes, or
     * get throws BufferUnderflowException. seedA can be assigned afterwards because decodeStringA
     * is not called during this setup.
     */
    static void initCharTables() {
        try {
            char[] chars = new char[1532];
            String blob = decodeStringB(3064, '\ue279', 0).intern();
            String charsetName = decodeStringB(10, '\uadef', 3064).intern();
            byte[] raw = blob.getBytes(charsetName);
            ByteBuffer.wrap(raw).asCharBuffer().get(chars, 0, 1532);
            charTableA = chars;
            seedA = -7797087389144418018L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Gives decodeStringB its seed and table; must run before initCharTables.
     */
    static void initSeeds() {
        seedB = 7690341743794866506L;
        charTableB = (new char[]{});
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves unwrapped. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t), so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ==================== INNER CLASS ====================

    static class KeyEntry
    {
        /**
         * KeyEntry fields mirror one table row; all except keyBytes feed computeDigest.
         */
        private String label;
        private long entryId;
        private String keyId;
        private String refId;
        private long version;
        private byte[] payload;
        private byte[] keyBytes;
        /**
         * Defaults to "" so an entry built without setSuffix still binds a non-null string on
         * insert.
         */
        private String suffix = "";

        /**
         * Private, so only the enclosing class creates entries.
         */
        private KeyEntry() {}

        String getRefId() { return refId; }
        void setRefId(String v) { refId = v; }

        long getVersion() { return version; }
        void setVersion(long v) { version = v; }

        String getSuffix() { return suffix; }
        void setSuffix(String v) { suffix = v; }

        String getKeyId() { return keyId; }
        void setKeyId(String v) { keyId = v; }

        byte[] getPayload() { return payload; }
        void setPayload(byte[] v) { payload = v; }

        long getEntryId() { return entryId; }
        void setEntryId(long v) { entryId = v; }

        String getLabel() { return label; }
        void setLabel(String v) { label = v; }

        byte[] getKeyBytes() { return keyBytes; }
        void setKeyBytes(byte[] v) { keyBytes = v; }

        /**
         * Joins refId, keyId, entryId, version, suffix (null as ""), label and the hex of payload
         * with no separators. For refId "R", keyId "K", entryId 3, version 7, empty suffix and
         * label "L", the result is "RK37L" followed by the payload hex. A null refId, keyId or
         * label appends "null".
         */
        String computeDigest() {
            StringBuilder sb = new StringBuilder();
            String suffixStr = suffix != null ? suffix : "";
            sb.append(refId)
              .append(keyId)
              .append(entryId)
              .append(version)
              .append(suffixStr)
              .append(label)
              .append(HexCodec.encodeHex(payload));
            return sb.toString();
        }
    }
}
