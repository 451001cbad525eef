/*
 * Keeps integer settings in one row of a SQLCipher table, with the table identifier, column keys,
 * selection clause and log messages all decoded at run time by decodeString from keyTable.
 * initialize counts the table's rows through countRows and inserts a default row when there are
 * none. saveValue and updateValue then write one column, chosen by a type code, through an update
 * filtered by the decoded selection, and getValue and loadValue read it back from the first
 * matching row. saveValue and getValue use the same four column keys, while updateValue and
 * loadValue share a different set. Every method also advances the static counters primaryState and
 * secondaryState, which all instances share and which steer several branch choices.
 */
package app.core;

import android.content.ContentValues;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

/**
 * Other than initialize, which takes its database as an argument, the methods obtain the database
 * from DatabaseProvider.getDatabase() on each call.
 */
public final class SettingsStore2 {
    /**
     * The two counters are static, so calls on any instance move them, and they stay within 0..127
     * because each update is taken modulo 128 of a non-negative sum.
     */
    private static int primaryState = 0;
    private static int secondaryState = 1;
    /**
     * keySeed and keyTable are the only inputs to decodeString besides its arguments, so the same
     * (length, mask, offset) triple always produces the same string.
     */
    private static long keySeed = -7420240599632710302L;
    private static char[] keyTable = {};

    public void initialize(SQLiteDatabase database) {
        int mod = 2 % 2;
        int a = secondaryState;
        // ((a | 109) << 1) - (a ^ 109) equals a + 109; with the starting secondaryState of 1 this
        // gives 110, so primaryState becomes 110 and the even branch runs.
        int sum = ((a | 109) << 1) - (a ^ 109);
        primaryState = sum % 128;
        int rowCount;
        if (sum % 2 == 0) {
            // The row count matters here only as zero or non-zero.
            rowCount = countRows(database);
        } else {
            rowCount = countRows(database);
            int length = ((Object[]) null).length;
        }
        // Only an empty table gets the default row
        if (rowCount == 0) {
            int a2 = secondaryState;
            // (a2 & 75) + (a2 | 75) is a2 + 75, the same add-a-constant step used for the counters
            // throughout the class.
            int sum2 = (a2 & 75) + (a2 | 75);
            primaryState = sum2 % 128;
            // The insert goes to the passed-in database, the same one countRows just counted, so a
            // second initialize call finds a row and inserts nothing.
            insertDefaultRow(database);
            if (sum2 % 2 != 0) {
                int zero = 3 / 0;
            }
        }
        int a3 = primaryState + 123;
        secondaryState = a3 % 128;
        if (a3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Logs one decoded message and returns a 457-character decoded string without touching the
     * database; the other methods decode a separate 17-character identifier for their table.
     */
    public String getTableName() {
        int mod = 2 % 2;
        int a = primaryState + 77;
        secondaryState = a % 128;
        String decoded = decodeString(28, '\u0ad5', 0);
        CrashLogger.logCrashWithIds(decoded.intern());
        int a2 = secondaryState + 47;
        primaryState = a2 % 128;
        String settingsTable = decodeString(457, '\uc315', 28).intern();
        int a3 = primaryState + 12 - 1;
        secondaryState = a3 % 128;
        int a4 = primaryState + 32 - 1;
        secondaryState = a4 % 128;
        return settingsTable;
    }

    private void insertDefaultRow(SQLiteDatabase database) {
        int mod = 2 % 2;
        int a = secondaryState;
        // (a ^ 19) + ((a & 19) << 1) is a + 19, and its parity decides which of two decoded
        // messages is logged before the insert.
        int sum = (a ^ 19) + ((a & 19) << 1);
        primaryState = sum % 128;
        if (sum % 2 != 0) {
            String decoded = decodeString(127, '\0', 7276);
            CrashLogger.logCrashWithIds(decoded.intern());
        } else {
            String decoded = decodeString(28, '\0', 485);
            CrashLogger.logCrashWithIds(decoded.intern());
        }
        ContentValues values = new ContentValues();
        int a2 = secondaryState;
        primaryState = ((a2 & 61) + (a2 | 61)) % 128;
        // The new row holds one column, set to the fixed integer 32302132 under a decoded key;
        // every other column gets whatever the table supplies for it.
        values.put(decodeString(15, '\0', 513).intern(), Integer.valueOf(32302132));
        int a3 = primaryState + 63;
        secondaryState = a3 % 128;
        String tableName = decodeString(17, '\0', 528).intern();
        int a4 = primaryState;
        secondaryState = ((a4 ^ 37) + ((a4 & 37) << 1)) % 128;
        // The table identifier decoded from (17, '\0', 528) is the same one that every query and
        // update in this class uses.
        database.insert(tableName, null, values);
        int a5 = primaryState;
        int sum5 = (a5 ^ 123) + ((a5 & 123) << 1);
        secondaryState = sum5 % 128;
        if (sum5 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private int countRows(SQLiteDatabase db) {
        int mod = 2 % 2;
        int count = 0;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        int a = secondaryState;
        primaryState = ((a ^ 97) + ((a & 97) << 1)) % 128;
        // Uses the shared table identifier, so the count and the default insert both address the
        // same table.
        builder.setTables(decodeString(17, '\0', 528).intern());
        int a2 = primaryState + 71;
        secondaryState = a2 % 128;
        // All selection and ordering arguments are null, so the cursor covers every row of the
        // table.
        Cursor cursor = builder.query(db, null, null, null, null, null, null, null);
        int a3 = primaryState;
        int sum3 = (a3 ^ 109) + ((a3 & 109) << 1);
        secondaryState = sum3 % 128;
        if (sum3 % 2 == 0) {
            int zero = 94 / 0;
        }
        int a4 = secondaryState + 83;
        primaryState = a4 % 128;
        // Both branches add one per row
        while (cursor.moveToNext()) {
            int a5 = secondaryState + 83;
            primaryState = a5 % 128;
            if (a5 % 2 != 0) {
                count = count + 6 - 1;
            } else {
                // (count & 37) << 1 plus (count ^ 37) is count + 37, and adding (a6 & ~35) to (a6
                // | -36) gives a6 - 36, since -36 is ~35; for example, count 2 becomes 39 and then
                // 3.
                int a6 = ((count & 37) << 1) + (count ^ 37);
                count = (a6 & ~35) + (a6 | -36);
            }
        }
        // The cursor is closed only after the loop ends, so it stays open throughout the counting.
        cursor.close();
        return count;
    }

    public void saveValue(int valueType, int value) {
        int mod = 2 % 2;
        int a = primaryState + 30 - 1;
        secondaryState = a % 128;
        String decoded = decodeString(33, '\0', 545).intern();
        int a2 = primaryState + 115;
        secondaryState = a2 % 128;
        CrashLogger.logCrashWithIds(decoded);
        String selection = decodeString(5, '\u25fd', 578).intern();
        ContentValues values = new ContentValues();
        int a3 = primaryState + 24 - 1;
        secondaryState = a3 % 128;
        if (a3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Type codes 1 to 4 each put value under one decoded column key, and those four keys are
        // the ones getValue reads back.
        switch (valueType) {
            case 1: {
                String key = decodeString(19, '\0', 583).intern();
                values.put(key, Integer.valueOf(value));
                int a4 = primaryState;
                secondaryState = ((a4 ^ 9) + ((a4 & 9) << 1)) % 128;
                break;
            }
            case 2: {
                String key = decodeString(19, '\u28b9', 602).intern();
                values.put(key, Integer.valueOf(value));
                int a4 = primaryState;
                secondaryState = ((a4 & 53) + (a4 | 53)) % 128;
                break;
            }
            case 3: {
                values.put(decodeString(18, '\0', 621).intern(), Integer.valueOf(value));
                int a4 = primaryState;
                secondaryState = (((a4 | 47) << 1) - (a4 ^ 47)) % 128;
                break;
            }
            case 4: {
                String key = decodeString(28, '\u8d51', 639).intern();
                int a4 = secondaryState + 38 - 1;
                primaryState = a4 % 128;
                values.put(key, Integer.valueOf(value));
                int a5 = primaryState;
                secondaryState = (((a5 | 107) << 1) - (a5 ^ 107)) % 128;
                break;
            }
            default:
                // For any other code, values stays empty and is still passed to the update below.
                break;
        }
        // The update targets the shared table, filtered by the decoded selection with no bound
        // arguments.
        DatabaseProvider.getDatabase().update(decodeString(17, '\0', 528).intern(), values, selection, null);
    }

    public void updateValue(int valueType, int value) {
        int mod = 2 % 2;
        StringBuilder builder = new StringBuilder();
        String decoded = decodeString(31, '\0', 667);
        int a = secondaryState;
        primaryState = (((a | 39) << 1) - (a ^ 39)) % 128;
        // The logged message is a decoded prefix, then valueType, then a one-character decoded
        // separator, then value, built in that order.
        StringBuilder append = builder.append(decoded.intern()).append(valueType);
        int a2 = secondaryState;
        primaryState = (((a2 | 49) << 1) - (a2 ^ 49)) % 128;
        String separator = decodeString(1, '\u3049', 698).intern();
        String message = append.append(separator).append(value).toString();
        int a3 = secondaryState + 44 - 1;
        primaryState = a3 % 128;
        CrashLogger.logCrashWithIds(message);
        String selection = decodeString(5, '\u25fd', 578).intern();
        ContentValues values = new ContentValues();
        // Codes 1 to 3 use the keys that loadValue reads, which differ from the keys saveValue
        // writes for the same codes.
        switch (valueType) {
            case 1: {
                String key = decodeString(19, '\u4337', 699).intern();
                int a4 = secondaryState;
                int sum4 = (a4 & 73) + (a4 | 73);
                primaryState = sum4 % 128;
                values.put(key, Integer.valueOf(value));
                if (sum4 % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                break;
            }
            case 2: {
                String key = decodeString(19, '\0', 718).intern();
                int a4 = secondaryState;
                primaryState = ((a4 & 51) + (a4 | 51)) % 128;
                values.put(key, Integer.valueOf(value));
                int a5 = secondaryState + 63;
                primaryState = a5 % 128;
                break;
            }
            case 3:
                values.put(decodeString(18, '\u8d08', 737).intern(), Integer.valueOf(value));
                break;
            // Codes 4 and 5 only log a decoded message and return, so no update runs for them.
            case 4:
            case 5:
                CrashLogger.logCrashWithIds(decodeString(35, '\0', 755).intern());
                return;
            default:
                break;
        }
        // Only codes 1 to 3 and unknown codes reach this update; for an unknown code, values is
        // empty.
        SQLiteDatabase db = DatabaseProvider.getDatabase();
        String tableName = decodeString(17, '\0', 528).intern();
        int a6 = primaryState + 119;
        secondaryState = a6 % 128;
        if (a6 % 2 == 0) {
            db.update(tableName, values, selection, null);
            int zero = 33 / 0;
        } else {
            db.update(tableName, values, selection, null);
        }
    }

    public int getValue(int valueType) {
        int mod = 2 % 2;
        // Reads from the database supplied by DatabaseProvider, not from one passed in.
        String logMessage = decodeString(43, '\0', 790).intern();
        int a = primaryState;
        secondaryState = (((a | 25) << 1) - (a ^ 25)) % 128;
        CrashLogger.logCrashWithIds(logMessage);
        int result = 0;
        String selection = decodeString(5, '\u25fd', 578).intern();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        int a2 = secondaryState + 67;
        primaryState = a2 % 128;
        builder.setTables(decodeString(17, '\0', 528).intern());
        int a3 = primaryState;
        secondaryState = ((a3 & 13) + (a3 | 13)) % 128;
        // The query has no ORDER BY, so "first" means the first matching row the cursor returns.
        Cursor cursor = builder.query(DatabaseProvider.getDatabase(), null, selection, null, null, null, null, null);
        // With no matching row, for example before initialize has inserted one, the method returns
        // the initial 0.
        if (cursor.moveToFirst()) {
            int a4 = primaryState + 88 - 1;
            secondaryState = a4 % 128;
            if (a4 % 2 == 0) {
                int zero = 19 / 0;
            }
            // Codes 1 to 4 read the same column keys that saveValue writes, so getValue(2) returns
            // what saveValue(2, v) stored.
            switch (valueType) {
                case 1:
                    result = cursor.getInt(cursor.getColumnIndex(decodeString(19, '\0', 583).intern()));
                    break;
                case 2: {
                    String key = decodeString(19, '\u28b9', 602).intern();
                    int a5 = secondaryState + 76 - 1;
                    primaryState = a5 % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key));
                    int a6 = primaryState + 42 - 1;
                    secondaryState = a6 % 128;
                    break;
                }
                case 3: {
                    String key = decodeString(18, '\0', 621);
                    int a5 = primaryState + 63;
                    secondaryState = a5 % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key.intern()));
                    if (a5 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    int a6 = secondaryState;
                    primaryState = ((a6 ^ 31) + ((a6 & 31) << 1)) % 128;
                    break;
                }
                case 4: {
                    String key = decodeString(28, '\u8d51', 639);
                    int a5 = secondaryState + 109;
                    primaryState = a5 % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key.intern()));
                    if (a5 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    int a6 = secondaryState;
                    int sum6 = ((a6 | 125) << 1) - (a6 ^ 125);
                    primaryState = sum6 % 128;
                    if (sum6 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    break;
                }
                // Unknown codes yield 0, even when a row exists.
                default:
                    result = 0;
                    break;
            }
        }
        cursor.close();
        return result;
    }

    public int loadValue(int valueType) {
        int mod = 2 % 2;
        int a = secondaryState;
        int sum = (a ^ 11) + ((a & 11) << 1);
        primaryState = sum % 128;
        String logMessage;
        // (a ^ 11) + ((a & 11) << 1) is a + 11, and its parity picks one of two decoded log
        // messages.
        if (sum % 2 != 0) {
            logMessage = decodeString(31, '\ue925', 10685).intern();
        } else {
            logMessage = decodeString(39, '\ue925', 833).intern();
        }
        CrashLogger.logCrashWithIds(logMessage);
        int result = 0;
        String selection = decodeString(5, '\u25fd', 578).intern();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String tableName = decodeString(17, '\0', 528).intern();
        int a2 = primaryState;
        int sum2 = (a2 ^ 49) + ((a2 & 49) << 1);
        secondaryState = sum2 % 128;
        builder.setTables(tableName);
        SQLiteDatabase db = DatabaseProvider.getDatabase();
        if (sum2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        Cursor cursor = builder.query(db, null, selection, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            // Codes 1 to 3 read the keys that updateValue writes, so loadValue(1) returns what
            // updateValue(1, v) stored.
            switch (valueType) {
                case 1: {
                    String key = decodeString(19, '\u4337', 699).intern();
                    int a3 = secondaryState;
                    primaryState = ((a3 & 81) + (a3 | 81)) % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key));
                    int a4 = secondaryState + 14 - 1;
                    primaryState = a4 % 128;
                    break;
                }
                case 2: {
                    String key = decodeString(19, '\0', 718);
                    int a3 = primaryState + 11;
                    secondaryState = a3 % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key.intern()));
                    if (a3 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    break;
                }
                case 3: {
                    String key = decodeString(18, '\u8d08', 737);
                    int a3 = secondaryState;
                    primaryState = (((a3 | 33) << 1) - (a3 ^ 33)) % 128;
                    result = cursor.getInt(cursor.getColumnIndex(key.intern()));
                    int a4 = secondaryState + 84 - 1;
                    primaryState = a4 % 128;
                    if (a4 % 2 != 0) {
                        int zero = 37 / 0;
                    }
                    break;
                }
                // Code 4 falls here as well, because updateValue never writes for code 4.
                default: {
                    result = 0;
                    int a3 = primaryState + 24 - 1;
                    secondaryState = a3 % 128;
                    break;
                }
            }
        }
        // The cursor is closed on both the empty and non-empty paths before returning.
        cursor.close();
        return result;
    }

    // Decodes a string from the key table, starting at offset, XOR-ing each char with the seed and mask
    private static String decodeString(int length, char mask, int offset) {
        int mod = 2 % 2;
        int a = secondaryState + 43;
        primaryState = a % 128;
        // The output always has exactly length characters, read from keyTable[offset] through
        // keyTable[offset + length - 1].
        char[] charArray = new char[length];
        int index = 0;
        while (index < length) {
            // index * keySeed is computed as a long, and the cast to char keeps only the low 16
            // bits of the combined XOR, so each output character depends on its position as well
            // as on the table entry and the mask.
            charArray[index] = (char) (int) (keyTable[offset + index] ^ index * keySeed ^ mask);
            index++;
            int a2 = secondaryState + 55;
            primaryState = a2 % 128;
        }
        // Callers call intern() on the result, so every decode of a given triple resolves to one
        // canonical String instance.
        return new String(charArray);
    }
}
