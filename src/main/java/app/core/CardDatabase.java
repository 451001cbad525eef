/*
 * Writes and reads item mappings in one table of the SQLCipher database from DatabaseProvider,
 * with table and column names built at run time by decodeString. insertAll copies every
 * NamedMapping from ItemRegistry in one transaction, hasRecords reports whether the table has a
 * row, and queryColumn returns one column of the first row matching a built WHERE clause. Each
 * public method first logs a decoded string through CrashLogger. All methods share the static
 * counters nextState and lastState, whose parity picks branches, so results depend on the order of
 * earlier calls.
 */
package app.core;

import android.content.ContentValues;

import java.util.Iterator;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

public final class CardDatabase {
    /**
     * Characters that decodeString reads by position; each call's pos and length select a slice of
     * this array.
     */
    private static char[] encoded = {};
    /**
     * Only the parity of these counters is tested; every update takes a sum % 128.
     */
    private static int nextState;
    private static int lastState = 0;
    /**
     * Mixed into each character by decodeString's even branch.
     */
    private static long seed;

    static {
        nextState = 1;
        seed = 2039006103412432022L;
    }

    /**
     * Logs one of two decoded strings, then returns a decoded string of 118 or 104 characters.
     * With nextState at its initial 1, state is 56, which is even, so length is 104; sum is then
     * 110, also even, so the result is decodeString(104, '\0', 26).
     */
    public String getTableName() {
        // The two counters only select between equivalent branches.
        int state = nextState + 56 - 1;
        lastState = state % 128;
        int length;
        if (state % 2 != 0) {
            String str = decodeString(22, '\u15f4', 1).intern();
            CrashLogger.logCrashWithIds(str);
            length = 118;
        } else {
            String str = decodeString(26, '\u15f4', 0).intern();
            CrashLogger.logCrashWithIds(str);
            length = 104;
        }
        // (a & b) + (a | b) equals a + b, so sum is nextState + 109; the other bit forms used
        // below also reduce to a plain sum.
        int sum = (nextState & 109) + (nextState | 109);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            return decodeString(length, '\0', 15).intern();
        }
        return decodeString(length, '\0', 26).intern();
    }

    /**
     * Returns false as soon as one insert fails; the finally block then ends the transaction
     * without setTransactionSuccessful, so SQLite rolls back the rows already inserted in this
     * call.
     */
    public boolean insertAll() {
        int sum = (nextState & 0x79) + (nextState | 0x79);
        lastState = sum % 128;
        String str = decodeString(27, '\0', 130).intern();
        CrashLogger.logCrashWithIds(str);
        List<NamedMapping> itemList = ItemRegistry.getInstance().getItems();
        // Begun before the loop so all inserts commit or roll back together; endTransaction in
        // finally runs on every exit, including exceptions.
        DatabaseProvider.getDatabase().beginTransaction();

        try {
            Iterator<NamedMapping> iterator = itemList.iterator();
            sum = (nextState ^ 0x53) + ((nextState & 0x53) << 1);
            lastState = sum % 128;
            if (sum % 2 != 0) {
                Object[] none = null;
                int size = none.length;
            }

            while (iterator.hasNext()) {
                NamedMapping item = iterator.next();
                ContentValues values = new ContentValues();
                sum = nextState + 109;
                lastState = sum % 128;
                if (sum % 2 != 0)
                    str = decodeString(120, '\0', 21845);
                else
                    str = decodeString(9, '\0', 157);

                // Both branches store mappingId under the same key; they differ only in the
                // length, 2 or 4, used to decode the name key.
                sum = (lastState ^ 0x75) + ((lastState & 0x75) << 1);
                nextState = sum % 128;
                int length;
                if (sum % 2 == 0) {
                    values.put(str.intern(), item.mappingId);
                    length = 2;
                } else {
                    values.put(str.intern(), item.mappingId);
                    length = 4;
                }

                values.put(decodeString(length, '\0', 166).intern(), item.name);
                // insert returns the new row id, or -1 when the row could not be written.
                long lastId = DatabaseProvider.getDatabase().insert(decodeString(11, '\0', 170).intern(), null, values);
                sum = lastState + 120 - 1;
                nextState = sum % 128;
                boolean failed;
                if (sum % 2 == 0) {
                    Object none = null;
                    none.hashCode();
                    failed = lastId == -1L;
                } else {
                    failed = lastId == -1L;
                }

                if (failed) {
                    sum = ((nextState | 0x67) << 1) - (nextState ^ 0x67);
                    lastState = sum % 128;
                    return false;
                }

                sum = nextState + 55;
                lastState = sum % 128;
            }
            // Reached only when no insert returned -1, so only a complete batch is marked for
            // commit.
            DatabaseProvider.getDatabase().setTransactionSuccessful();
        } finally {
            DatabaseProvider.getDatabase().endTransaction();
        }

        sum = (nextState & 0x35) + (nextState | 0x35);
        lastState = sum % 128;
        sum = nextState + 53;
        lastState = sum % 128;
        return sum % 2 == 0;
    }

    /**
     * Queries every row and column of the table with no selection and reports whether moveToFirst
     * finds a first row, closing the cursor before returning.
     */
    public boolean hasRecords() {
        int sum = lastState + 125;
        nextState = sum % 128;
        String tableName = decodeString(22, '\0', 181);
        CrashLogger.logCrashWithIds(tableName.intern());
        boolean hasData = false;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        sum = ((lastState | 0x39) << 1) - (lastState ^ 0x39);
        nextState = sum % 128;
        SQLiteDatabase db;
        if (sum % 2 != 0) {
            // Same decode arguments as insertAll's insert target, so both methods use one table.
            queryBuilder.setTables(decodeString(11, '\0', 170).intern());
            db = DatabaseProvider.getDatabase();
        } else {
            queryBuilder.setTables(decodeString(11, '\0', 170).intern());
            db = DatabaseProvider.getDatabase();
            int a = 17 / 0;
        }

        sum = lastState + 103;
        nextState = sum % 128;
        Cursor cursor;
        boolean found;
        if (sum % 2 != 0) {
            cursor = queryBuilder.query(db, null, null, null, null, null, null, null);
            found = cursor.moveToFirst();
        } else {
            cursor = queryBuilder.query(db, null, null, null, null, null, null, null);
            found = cursor.moveToFirst();
            Object none = null;
            none.hashCode();
        }

        if (found) {
            hasData = true;
            sum = (nextState ^ 0x33) + ((nextState & 0x33) << 1);
            lastState = sum % 128;
        }

        cursor.close();
        return hasData;
    }

    /**
     * Builds the WHERE clause from a decoded prefix, n as given and a one-character decoded
     * suffix, then reads one column from the first matching row. Returns the empty string when no
     * row matches.
     */
    public String queryColumn(String n) {
        int sum = ((lastState | 0xd) << 1) - (lastState ^ 0xd);
        nextState = sum % 128;
        String str = decodeString(35, '\0', 203).intern();
        CrashLogger.logCrashWithIds(str);
        String desc = "";
        StringBuilder whereBuilder = new StringBuilder();
        StringBuilder partial = whereBuilder.append(decodeString(11, '\u3bd2', 238).intern()).append(n);
        sum = ((lastState | 0x65) << 1) - (lastState ^ 0x65);
        nextState = sum % 128;
        String where = partial.append(decodeString(1, '\0', 249).intern()).toString();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(decodeString(11, '\0', 170).intern());
        SQLiteDatabase table = DatabaseProvider.getDatabase();
        sum = lastState + 70 - 1;
        nextState = sum % 128;
        Cursor cur;
        if (sum % 2 == 0) {
            cur = queryBuilder.query(table, null, where, null, null, null, null, null);
            boolean moved = cur.moveToFirst();
            int a = 59 / 0;
            if (!moved) {
                cur.close();
                return desc;
            }
        } else {
            cur = queryBuilder.query(table, null, where, null, null, null, null, null);
            if (!cur.moveToFirst()) {
                cur.close();
                return desc;
            }
        }

        // Same arguments insertAll uses for the name key when its length is 4, so on that path
        // this reads back item.name.
        String column = decodeString(4, '\0', 166).intern();
        sum = (lastState ^ 0x59) + ((lastState & 0x59) << 1);
        nextState = sum % 128;
        desc = cur.getString(cur.getColumnIndex(column));
        sum = nextState + 27;
        lastState = sum % 128;
        cur.close();
        return desc;
    }

    /**
     * Builds a string of length characters from encoded starting at pos. nextState does not change
     * inside the loop, so every pass sees the same parity of nextState + 75. The even branch sets
     * each index to encoded[pos + idx] XOR idx * seed XOR key; the odd branch reads backward from
     * pos and advances idx by 6, leaving skipped positions as '\0'.
     */
    private static String decodeString(int length, char key, int pos) {
        int sum = nextState + 105;
        lastState = sum % 128;
        char[] data;
        int idx;
        if (sum % 2 != 0) {
            data = new char[length];
            idx = 0;
        } else {
            data = new char[length];
            idx = 0;
        }

        sum = lastState + 61;
        nextState = sum % 128;

        while (idx < length) {
            sum = nextState + 75;
            lastState = sum % 128;
            if (sum % 2 == 0) {
                data[idx] = (char) (int) (encoded[pos + idx] ^ idx * seed ^ key);
                idx++;
            } else {
                long value = encoded[pos - idx];
                long position = idx;
                data[idx] = (char) (int) ((value | position & seed) * key);
                idx += 6;
            }
        }
        return new String(data);
    }
}
