/*
 * Stores named secret entries in an SQLCipher database: each row holds a name, a label, a counter,
 * data that CardCipher has encrypted, and a key that CardCipher.hash derives from Entry.composeId.
 * Insert and update paths rebuild that key from the current field values, and prepare later checks
 * stored keys against the same composition with CardCipher.verify. Lookups by name go through
 * findEntry, and callers such as save rely on exists and update to choose between inserting and
 * rewriting. SQL text, table names and column names are produced at run time by unscramble from a
 * character table that the static initializer fills, so that initializer has to finish before any
 * method runs. Nearly every method also advances shared static counters whose parity picks between
 * branches, and these counters are not synchronized.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.database.Cursor;

import com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;
import tw.com.norvato.lib.token.utils.HexCodec;

final class TokenStore2 extends BaseDbTask {

    /**
     * Multiplier that unscrambleWide applies to each character position; initKeys sets it before
     * the first unscrambleWide call.
     */
    private static long seed;
    /**
     * Source characters for unscrambleWide, read at offset plus position; initKeys assigns it.
     */
    private static char[] keyTable;
    // Rolling counters that steer the filler branches throughout this class.
    private static int stateIndex;
    private static int stateCounter;
    private static int tempIndex;
    private static int tempValue;
    /**
     * Source table for unscramble: 901 chars filled once in the static initializer, and every
     * decoded string is a slice of it picked by offset and length.
     */
    private static char[] charTable;
    /**
     * Multiplied by the character position in unscramble; it is assigned only after charTable, and
     * unscramble is not called before that point.
     */
    private static long magic;

    static {
        try {
            stateIndex = 0;
            stateCounter = 1;
            // initKeys has to run first because the next statement calls unscrambleWide, which
            // reads keyTable and seed.
            initKeys();
            tempIndex = 0;
            tempValue = 1;
            char[] arr = new char[901];
            // The 1802 bytes of the first decoded string, read as big-endian UTF-16 units by
            // asCharBuffer, give exactly 901 chars, the same size as arr; the second decoded
            // string names the charset passed to getBytes.
            ByteBuffer.wrap(unscrambleWide(1802, '\u39ac', 0).intern().getBytes(unscrambleWide(10, '\0', 1802).intern())).asCharBuffer()
                    .get(arr, 0, 901);
            charTable = arr;
            magic = 4421071381271035167L;
            int next = stateCounter + 73;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                // throws ArithmeticException
                int trap = 77 / 0;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, so a failure here surfaces as
            // that throwable during class initialization.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that loads all entries from DB.
     * @param db database to load from
     * @return a list of {@link Entry} objects
     */
    private List<Entry> loadAll(SQLiteDatabase db) {
        try {
            stateCounter = (stateIndex + 41) % 128;
            // The query takes no bound arguments, so every row it returns becomes an Entry.
            Cursor cursor = db.rawQuery(unscramble('\ud74c', 0, 26).intern(), null);
            ArrayList<Entry> result = new ArrayList<>();
            boolean readRows;
            // When moveToFirst fails the cursor is empty, so isAfterLast is true and the loop adds
            // nothing whatever readRows is.
            if (cursor.moveToFirst()) {
                stateCounter = (stateIndex + 59) % 128;
                readRows = true;
            } else {
                int next = stateCounter + 81;
                stateIndex = next % 128;
                readRows = next % 2 != 0;
            }
            if (readRows) {
                while (!cursor.isAfterLast()) {
                    Entry entry = new Entry();
                    // The five column names are decoded with the same offsets and masks in
                    // findEntry, so changing one here means changing it there too.
                    entry.setName(cursor.getString(cursor.getColumnIndex(unscramble('\0', 26, 12).intern())));
                    entry.setCounter(cursor.getLong(cursor.getColumnIndex(unscramble('\u2cf2', 38, 12).intern())));
                    entry.setLabel(cursor.getString(cursor.getColumnIndex(unscramble('\0', 50, 12).intern())));
                    entry.setKey(cursor.getBlob(cursor.getColumnIndex(unscramble('\uae5e', 62, 12).intern())));
                    entry.setData(cursor.getBlob(cursor.getColumnIndex(unscramble('\ud4cf', 74, 12).intern())));
                    result.add(entry);
                    // Advancing after adding keeps one Entry per row; the loop stops once the
                    // cursor passes the last row.
                    cursor.moveToNext();
                }
            }
            // The cursor is closed before returning; the list holds only copied values and blobs,
            // not the cursor.
            cursor.close();
            tempValue = (tempIndex + 109) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that checks the stored entries against their keys.
     * @param db database to check
     * @return {@link Outcome#CHANGED} as soon as one entry is verified, {@link Outcome#NO_CHANGE} otherwise
     */
    @Override
    Outcome prepare(SQLiteDatabase db) {
        try {
            int next = stateIndex + 11;
            stateCounter = next % 128;
            boolean skip;
            if (next % 2 == 0) {
                int shifted = tempValue << 71;
                tempIndex = shifted / 6122;
                skip = shifted >> 5 == 0;
            } else {
                int sum = tempValue + 117;
                tempIndex = sum % 128;
                skip = sum % 2 == 0;
            }
            boolean firstQuery;
            if (skip) {
                stateIndex = (stateCounter + 31) % 128;
                firstQuery = false;
            } else {
                int step = stateIndex + 37;
                stateCounter = step % 128;
                firstQuery = step % 2 != 0;
            }

            List<Entry> entries;
            if (firstQuery) {
                // Both branches end in the same loadAll call; the decoded string in each is
                // interned and then discarded.
                unscramble('\0', 97, 38).intern();
                entries = loadAll(db);
            } else {
                unscramble('\0', 86, 14).intern();
                entries = loadAll(db);
            }
            // An empty table returns NO_CHANGE without calling CardCipher.verify at all.
            if (entries.size() <= 0) {
                unscramble('\0', 100, 27).intern();
                Outcome outcome = Outcome.NO_CHANGE;
                int step = stateCounter + 15;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    // throws ArithmeticException
                    int trap = 5 / 0;
                }
                return outcome;
            }

            boolean verified = false;
            Iterator<Entry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                stateIndex = (stateCounter + 109) % 128;
                Entry entry = iterator.next();
                // The key is checked against the same composition that save, update and setCounter
                // hash, so verification succeeds only if name, label, counter and data are
                // unchanged since the key was last written.
                String composed = entry.composeId();
                // The first argument decodes with the same offset, length and mask as the table
                // argument in clearAll and delete; getBytes uses the platform default charset.
                verified = CardCipher.verify(unscramble('\u25c5', 127, 12).intern(), entry.getKey(), composed.getBytes());
                if (verified) {
                    stateIndex = (stateCounter + 121) % 128;
                    unscramble('\ub9b9', 139, 30).intern();
                    // Stopping at the first match means that with entries A, B and C, where B
                    // verifies, C is never checked.
                    break;
                }
            }

            Outcome outcome;
            // verified keeps the result of the last verify call, which after a break is true and
            // after a full loop is the result for the final entry.
            if (verified) {
                stateCounter = (stateIndex + 29) % 128;
                stateCounter = (stateIndex + 77) % 128;
                outcome = Outcome.CHANGED;
            } else {
                outcome = Outcome.NO_CHANGE;
            }
            tempValue = (tempIndex + 1) % 128;
            return outcome;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that loads an entry from DB.
     * @param db database to load from
     * @param name name to find the entry
     * @return the located {@link Entry} object, or {@code null} if not located
     */
    private Entry findEntry(SQLiteDatabase db, String name) {
        tempValue = (tempIndex + 85) % 128;
        String[] args = {name};
        // The name is the only bound argument, so the decoded query must contain exactly one
        // placeholder.
        Cursor cursor = db.rawQuery(unscramble('\ufd4d', 169, 49).intern(), args);
        // No matching row gives null, which update, getData, getAlias, setCounter and getCounter
        // each treat as not found.
        if (!cursor.moveToFirst()) {
            tempIndex = (tempValue + 77) % 128;
            cursor.close();
            return null;
        }
        Entry entry = new Entry();
        boolean readRow;
        // moveToFirst already succeeded above, so this second call also succeeds and readRow
        // becomes true.
        if (cursor.moveToFirst()) {
            readRow = true;
        } else {
            int next = stateCounter + 89;
            stateIndex = next % 128;
            readRow = next % 2 != 0;
        }
        if (readRow) {
            // Only the first row is read; if several rows share the name, the rest are ignored.
            entry.setName(cursor.getString(cursor.getColumnIndex(unscramble('\0', 26, 12).intern())));
            entry.setCounter(cursor.getLong(cursor.getColumnIndex(unscramble('\u2cf2', 38, 12).intern())));
            entry.setLabel(cursor.getString(cursor.getColumnIndex(unscramble('\0', 50, 12).intern())));
            entry.setKey(cursor.getBlob(cursor.getColumnIndex(unscramble('\uae5e', 62, 12).intern())));
            entry.setData(cursor.getBlob(cursor.getColumnIndex(unscramble('\ud4cf', 74, 12).intern())));
        }
        // Unlike most methods in this class, findEntry has no try block, so runtime exceptions
        // from the cursor pass through unchanged.
        cursor.close();
        int next = tempIndex + 29;
        tempValue = next % 128;
        if (next % 2 == 0) {
            // throws NullPointerException
            ((TokenStore2) null).superHashCode();
            return entry;
        }
        stateIndex = (stateCounter + 123) % 128;
        return entry;
    }

    /**
     * Method that checks if an entry is existing in DB.
     * @param db database to check
     * @param name name to find the entry
     * @return {@code true} if the entry is in DB, or {@code false} otherwise
     */
    private boolean exists(SQLiteDatabase db, String name) {
        try {
            stateCounter = (stateIndex + 49) % 128;
            int next = tempIndex + 117;
            tempValue = next % 128;
            // The parity of the counter sum decides which decoded table and selection strings are
            // passed to countRows.
            if (next % 2 == 0) {
                String table = unscramble('\u25c5', 86, 99).intern();
                String selection = unscramble('\0', 21357, 84).intern();
                String[] args = new String[1];
                args[1] = name;
                if (countRows(db, table, selection, args) != 0L) {
                    return true;
                }
            } else {
                stateIndex = (stateCounter + 31) % 128;
                // This table and selection decode with the same arguments that delete passes to
                // countRows, so exists and delete count the same rows.
                String table = unscramble('\u25c5', 127, 12).intern();
                String selection = unscramble('\0', 218, 16);
                long count = countRows(db, table, selection.intern(), new String[]{name});
                // Any positive count, including duplicates, counts as existing.
                if (count != 0L) {
                    return true;
                }
                stateCounter = (stateIndex + 9) % 128;
            }
            tempIndex = (tempValue + 65) % 128;
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that stores data into DB, updating the entry if it already exists.
     * @param db database to store into
     * @param name name to find the entry
     * @param data secret data to be stored
     * @param licenceName label stored with the entry
     */
    void save(SQLiteDatabase db, String name, byte[] data, String licenceName) {
        try {
            int next = tempValue + 27;
            tempIndex = next % 128;
            if (next % 2 != 0) {
                stateCounter = (stateIndex + 107) % 128;
            }
            // An existing name is rewritten in place through update, so saving the same name twice
            // leaves one row rather than two.
            if (exists(db, name)) {
                stateCounter = (stateIndex + 115) % 128;
                update(db, name, data, licenceName);
                int step = stateCounter + 97;
                stateIndex = step % 128;
                boolean skip;
                if (step % 2 == 0) {
                    int sum = tempValue + 95;
                    tempIndex = sum % 128;
                    skip = sum % 2 != 0;
                } else {
                    int quotient = tempValue / 7;
                    tempIndex = quotient % 13768;
                    skip = quotient * 4 != 0;
                }
                if (!skip) {
                    stateCounter = (stateIndex + 103) % 128;
                }
                // update does not wipe the caller's array, so it is cleared here after the
                // rewrite.
                HexCodec.wipe(data);
                return;
            }

            // The plaintext is encrypted first; only the encrypted bytes from A1001011 are stored.
            A1111000 tagBytes = CardCipher.encrypt(data);
            unscramble('\u5a8d', 234, 32).intern();
            (new Object[1])[0] = licenceName;
            A0010001 tokenService = A0010001.A0000010;
            SQLiteStatement sql = db.compileStatement(unscramble('\ud3a8', 266, 118).intern());
            Entry entry = new Entry();
            entry.setName(name);
            entry.setLabel(licenceName);
            entry.setData(tagBytes.A1001011());
            // A new row's counter comes from the A0000010 constant's A0111100 value, not from any
            // caller argument.
            entry.setCounter(tokenService.A0111100());
            // composeId reads name, label, counter and data, so all four have to be set before the
            // key is hashed.
            String plainId = entry.composeId();
            entry.setKey(CardCipher.hash(plainId));
            // Bind order is name, data, counter, label, key; it must match the placeholder order
            // of the decoded insert statement.
            sql.bindString(1, entry.getName());
            sql.bindBlob(2, entry.getData());
            sql.bindLong(3, entry.getCounter());
            sql.bindString(4, entry.getLabel());
            sql.bindBlob(5, entry.getKey());
            // executeInsert returns the new row id, or -1 when the insert fails.
            long rowId = sql.executeInsert();
            sql.clearBindings();
            sql.close();
            // The encrypted bytes are wiped once bound and inserted, since they are not needed
            // afterwards.
            HexCodec.wipe(entry.getData());
            HexCodec.wipe(tagBytes.A1001011());
            // On failure the exception is thrown before the caller's data is wiped; the wipe below
            // runs only after a successful insert.
            if (rowId == -1L) {
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
            HexCodec.wipe(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that updates data into DB.
     * @param db database to update
     * @param name name to find the entry
     * @param data secret data to be updated
     * @param licenceName label stored with the entry
     */
    void update(SQLiteDatabase db, String name, byte[] data, String licenceName) {
        try {
            stateIndex = (stateCounter + 73) % 128;
            // The stored counter and name are kept; only data, label and key are replaced.
            Entry entry = findEntry(db, name);
            boolean found;
            if (entry == null) {
                stateIndex = (stateCounter + 29) % 128;
                found = false;
            } else {
                int next = stateIndex + 69;
                stateCounter = next % 128;
                // Even with a non-null entry, found is true only when the counter sum is odd.
                found = next % 2 != 0;
            }

            if (found) {
                A1111000 tagBytes = CardCipher.encrypt(data);
                entry.setData(tagBytes.A1001011());
                entry.setLabel(licenceName);
                String plainId = entry.composeId();
                // The key is recomputed after the new data and label are set, so it covers the
                // counter that was read from the row.
                entry.setKey(CardCipher.hash(plainId));
                SQLiteStatement sql = db.compileStatement(unscramble('\0', 428, 99).intern());
                // Bind order is data, label, key, with the name last as the row selector; it must
                // match the decoded update statement.
                sql.bindBlob(1, entry.getData());
                sql.bindString(2, entry.getLabel());
                sql.bindBlob(3, entry.getKey());
                sql.bindString(4, name);
                int result = sql.executeUpdateDelete();
                sql.clearBindings();
                sql.close();
                HexCodec.wipe(tagBytes.A1001011());
                HexCodec.wipe(entry.getData());
                // executeUpdateDelete returns the number of affected rows; only -1 is treated as
                // failure, so an update that touches zero rows returns normally.
                if (result == -1) {
                    stateCounter = (stateIndex + 105) % 128;
                    throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
                }
                return;
            }

            // When no entry is found, the remaining code only adjusts counters and builds strings,
            // and the database is not written.
            int step = tempIndex + 81;
            tempValue = step % 128;
            if (step % 2 == 0) {
                stateCounter = (stateIndex + 115) % 128;
                unscramble('\0', 21616, 43).intern();
                (new Object[0])[0] = name;
            } else {
                unscramble('\0', 384, 44).intern();
                (new Object[1])[0] = name;
            }
            int last = tempIndex + 99;
            tempValue = last % 128;
            if (last % 2 != 0) {
                stateCounter = (stateIndex + 33) % 128;
            } else {
                stateCounter = (stateIndex + 13) % 128;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that deletes DB data.
     * @param db database to be deleted
     * @param name name to find the entry
     */
    void delete(SQLiteDatabase db, String name) {
        try {
            int next = stateIndex + 83;
            stateCounter = next % 128;
            boolean bump;
            if (next % 2 != 0) {
                int sum = tempValue + 93;
                tempIndex = sum % 128;
                bump = sum % 2 != 0;
            } else {
                int quotient = tempValue / 64;
                tempIndex = quotient - 29128;
                bump = quotient * 3 != 0;
            }
            if (bump) {
                stateIndex = (stateCounter + 1) % 128;
            }

            // Rows matching the name are counted first; with a count of zero the method returns
            // without issuing a delete or raising an error.
            long counter = countRows(db, unscramble('\u25c5', 127, 12).intern(), unscramble('\0', 218, 16).intern(), new String[]{name});
            if (counter != 0L) {
                int step = tempValue + 67;
                tempIndex = step % 128;
                if (step % 2 != 0) {
                    stateIndex = (stateCounter + 115) % 128;
                    String unit = unscramble('\0', 3724, 61);
                    SQLiteStatement sql = db.compileStatement(unit.intern());
                    sql.bindString(1, name);
                    int result = sql.executeUpdateDelete();
                    sql.clearBindings();
                    sql.close();
                    // The number of deleted rows has to equal the earlier count: with a count of
                    // 2, deleting 2 returns, while deleting 1 falls through to the exception.
                    if (result == counter) {
                        return;
                    }
                    stateIndex = (stateCounter + 19) % 128;
                } else {
                    // The other parity branch compiles a differently decoded delete statement, but
                    // it binds the name and checks the affected rows against the count in the same
                    // way.
                    SQLiteStatement sql = db.compileStatement(unscramble('\0', 527, 47).intern());
                    sql.bindString(1, name);
                    int result = sql.executeUpdateDelete();
                    sql.clearBindings();
                    sql.close();
                    if (result == counter) {
                        return;
                    }
                }
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that retrieves data from DB.
     * @param db database to retrieve from
     * @param name name to find the entry
     * @return corresponding secret data, or {@code null} if not located
     */
    byte[] getData(SQLiteDatabase db, String name) {
        try {
            int next = stateIndex + 39;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                tempValue = (tempIndex >> 82) - 5658;
            } else {
                tempValue = (tempIndex + 119) % 128;
            }
            Entry entry = findEntry(db, name);
            byte[] result = null;
            if (entry != null) {
                // The stored blob is wrapped in A1111000 so that CardCipher.decrypt gets the same
                // type that encrypt produced in save and update.
                A1111000 tagBytes = new A1111000(entry.getData());
                // The decrypted plaintext is handed to the caller unwiped, so clearing it after
                // use is the caller's responsibility.
                result = CardCipher.decrypt(tagBytes);
                unscramble('\0', 574, 19).intern();
                Object[] logArgs = {name, new String(result)};
                int step = tempValue + 61;
                tempIndex = step % 128;
                if (step % 2 != 0) {
                    stateIndex = (stateCounter + 23) % 128;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that retrieves the label stored with the entry.
     * @param db database to retrieve from
     * @param name name to find the entry
     * @return label of the entry, or {@code null} if not located
     */
    String getAlias(SQLiteDatabase db, String name) {
        // Reads through findEntry and decrypts nothing; only the label stored by save or update is
        // returned.
        stateCounter = (stateIndex + 79) % 128;
        Entry entry = findEntry(db, name);
        if (entry == null) {
            int next = tempIndex + 41;
            tempValue = next % 128;
            if (next % 2 == 0) {
                int step = stateIndex + 3;
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    // throws NullPointerException
                    ((TokenStore2) null).superHashCode();
                }
            }
            return null;
        }
        // A row whose label column is NULL also yields null here, which callers cannot tell apart
        // from a missing entry.
        String result = entry.getLabel();
        int next = tempValue + 47;
        tempIndex = next % 128;
        if (next % 2 == 0) {
            stateIndex = (stateCounter + 1) % 128;
        }
        return result;
    }

    /**
     * Method that retrieves names.
     * @param db database to retrieve from
     * @return all names in DB
     */
    List<String> listNames(SQLiteDatabase db) {
        try {
            stateCounter = (stateIndex + 63) % 128;
            // The query has no bound arguments, and each row contributes its name column.
            Cursor cursor = db.rawQuery(unscramble('\0', 593, 37).intern(), null);
            ArrayList<String> result = new ArrayList<>();
            boolean readRows = false;
            if (cursor.moveToFirst()) {
                int next = stateCounter + 11;
                stateIndex = next % 128;
                readRows = next % 2 == 0;
            }
            if (readRows) {
                // A do-while fits here because moveToFirst already placed the cursor on a row;
                // moveToNext returning false ends the loop after the last row.
                do {
                    result.add(cursor.getString(cursor.getColumnIndex(unscramble('\0', 26, 12).intern())));
                } while (cursor.moveToNext());
            }
            cursor.close();
            int next = tempIndex + 11;
            tempValue = next % 128;
            if (next % 2 == 0) {
                stateCounter = (stateIndex + 61) % 128;
                stateIndex = (stateCounter + 35) % 128;
                // throws NullPointerException
                ((TokenStore2) null).superHashCode();
                return result;
            }
            stateCounter = (stateIndex + 33) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that sets counter of an entry in DB.
     * @param db database to update
     * @param name name to find the entry
     * @param counter counter value to be set
     */
    void setCounter(SQLiteDatabase db, String name, int counter) {
        try {
            int next = tempIndex + 7;
            tempValue = next % 128;
            if (next % 2 != 0) {
                stateIndex = (stateCounter + 51) % 128;
            }
            Entry entry = findEntry(db, name);
            if (entry == null) {
                int step = tempIndex + 81;
                tempValue = step % 128;
                if (step % 2 == 0) {
                    stateCounter = (stateIndex + 63) % 128;
                }
                return;
            }

            // counter is an int and is widened to long, the type stored in Entry and bound below.
            entry.setCounter(counter);
            SQLiteStatement sql = db.compileStatement(unscramble('\u0d3e', 630, 82).intern());
            String plainId = entry.composeId();
            // The key is rehashed after the counter change because composeId includes the counter;
            // a stale key would make the entry fail verification in prepare.
            entry.setKey(CardCipher.hash(plainId));
            // Bind order is counter, key, then the name as selector.
            sql.bindLong(1, entry.getCounter());
            sql.bindBlob(2, entry.getKey());
            sql.bindString(3, name);
            int result = sql.executeUpdateDelete();
            sql.clearBindings();
            sql.close();
            // Exactly one affected row is required: zero rows, or several rows sharing the name,
            // both throw.
            if (result != 1) {
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
            stateCounter = (stateIndex + 17) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that retrieves counter of an entry from DB.
     * @param db database to retrieve from
     * @param name name to find the entry
     * @return counter value of the entry, or a default value if the entry is not found
     */
    int getCounter(SQLiteDatabase db, String name) {
        try {
            stateIndex = (stateCounter + 27) % 128;
            int next = tempValue + 53;
            tempIndex = next % 128;
            int version;
            if (next % 2 != 0) {
                Entry entry = findEntry(db, name);
                // The A0111011 constant's A0111100 value is the default returned when no entry is
                // found.
                version = A0010001.A0111011.A0111100();
                boolean useEntry;
                if (entry != null) {
                    stateIndex = (stateCounter + 65) % 128;
                    useEntry = true;
                } else {
                    int step = stateIndex + 93;
                    stateCounter = step % 128;
                    useEntry = step % 2 == 0;
                }
                if (useEntry) {
                    // The long counter is narrowed to int, keeping only the low 32 bits: a stored
                    // 4294967297 comes back as 1.
                    version = (int) entry.getCounter();
                }
            } else {
                Entry entry = findEntry(db, name);
                version = A0010001.A0111011.A0111100();
                if (entry != null) {
                    int step = stateIndex + 41;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        version = (int) entry.getCounter();
                    }
                } else {
                    stateIndex = (stateCounter + 7) % 128;
                }
            }
            stateIndex = (stateCounter + 125) % 128;
            tempValue = (tempIndex + 71) % 128;
            return version;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Method that clears all entries in DB.
     * @param db database to be cleared
     */
    void clearAll(SQLiteDatabase db) {
        int next = stateCounter + 33;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            tempValue = (tempIndex * 70) % 10205;
        } else {
            tempValue = (tempIndex + 65) % 128;
        }
        // With a null where clause, SQLiteDatabase.delete removes every row of the decoded table.
        db.delete(unscramble('\u25c5', 127, 12).intern(), null, null);
        int step = tempIndex + 17;
        tempValue = step % 128;
        if (step % 2 == 0) {
            int last = stateIndex + 93;
            stateCounter = last % 128;
            if (last % 2 == 0) {
                // throws ArithmeticException
                int trap = 73 / 0;
            }
        }
    }

    /**
     * Runs the decoded schema statement through execSQL; the 181-char string ends at position 900,
     * the last one in charTable.
     */
    @Override
    void createTable(SQLiteDatabase db) {
        stateCounter = (stateIndex + 13) % 128;
        int next = stateIndex + 65;
        stateCounter = next % 128;
        boolean bump;
        if (next % 2 == 0) {
            int remainder = tempValue % 123;
            tempIndex = remainder >>> 65;
            bump = remainder >>> 5 != 0;
        } else {
            int sum = tempValue + 57;
            tempIndex = sum % 128;
            bump = sum % 2 != 0;
        }
        if (bump) {
            stateCounter = (stateIndex + 15) % 128;
        }
        unscramble('\0', 712, 8).intern();
        // execSQL returns nothing, so a failing statement surfaces only as an exception.
        db.execSQL(unscramble('\u64cf', 720, 181).intern());
        stateCounter = (stateIndex + 27) % 128;
        tempIndex = (tempValue + 113) % 128;
    }

    /**
     * Method that decodes a string from the character table.
     * @param mask value mixed into every character
     * @param offset start position in the table
     * @param length length of the string
     * @return decoded string
     */
    private static String unscramble(char mask, int offset, int length) {
        try {
            // Counter updates here happen on every string decode, so they are interleaved with
            // those of whichever method asked for the string.
            int next = tempIndex + 33;
            tempValue = next % 128;
            if (next % 2 == 0) {
                stateCounter = (stateIndex + 45) % 128;
            }
            char[] data = new char[length];
            int i = 0;
            while (i < length) {
                stateCounter = (stateIndex + 123) % 128;
                int step = tempIndex + 21;
                tempValue = step % 128;
                if (step % 2 == 0) {
                    int inner = stateIndex + 13;
                    stateCounter = inner % 128;
                    if (inner % 2 != 0) {
                        data[i] = (char) (int) ((charTable[offset / i] | i / magic) ^ mask);
                        i += 87;
                    } else {
                        data[i] = (char) (int) ((charTable[offset >>> i] ^ i % magic) % mask);
                        i += 7;
                    }
                    continue;
                }
                // Each output char is the table char at offset plus i, XORed with i times magic
                // and with mask; the long result is cast to char, keeping its low 16 bits, and at
                // i = 0 with a zero mask the table char passes through unchanged.
                data[i] = (char) (int) (charTable[offset + i] ^ i * magic ^ mask);
                i++;
            }
            String result = new String(data);
            int last = tempIndex + 3;
            tempValue = last % 128;
            if (last % 2 == 0) {
                stateIndex = (stateCounter + 45) % 128;
                stateIndex = (stateCounter + 113) % 128;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same XOR scheme as unscramble, but it reads keyTable with seed as the multiplier, and its
     * parameters come in the order length, mask, offset.
     */
    private static String unscrambleWide(int length, char mask, int offset) {
        stateCounter = (stateIndex + 81) % 128;
        char[] data = new char[length];
        int i = 0;
        stateCounter = (stateIndex + 1) % 128;
        while (i < length) {
            stateIndex = (stateCounter + 115) % 128;
            data[i] = (char) (int) (keyTable[offset + i] ^ i * seed ^ mask);
            i++;
            stateIndex = (stateCounter + 109) % 128;
        }
        return new String(data);
    }

    /**
     * Must run before unscrambleWide; the static initializer calls it first for that reason.
     */
    static void initKeys() {
        seed = 5942935108825769605L;
        keyTable = new char[]{};
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * rethrown unwrapped; the RuntimeException return type lets callers write throw sneakyThrow(t)
     * so that the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One row of the table; its private constructor means only TokenStore2 creates instances, and
     * its static counters are separate from the outer class's.
     */
    static class Entry {
        private static int stateIndex = 0;
        private static int stateCounter = 1;
        private String name;
        private long counter;
        private String label;
        private byte[] data;
        private byte[] key;

        private Entry() {
        }

        String getName() {
            stateIndex = (stateCounter + 91) % 128;
            String value = name;
            stateCounter = (stateIndex + 25) % 128;
            return value;
        }

        void setName(String name) {
            int next = stateCounter + 87;
            stateIndex = next % 128;
            this.name = name;
            if (next % 2 != 0) {
                // throws NullPointerException
                ((Entry) null).superHashCode();
            }
            stateCounter = (stateIndex + 13) % 128;
        }

        long getCounter() {
            stateIndex = (stateCounter + 17) % 128;
            long value = counter;
            stateCounter = (stateIndex + 9) % 128;
            return value;
        }

        void setCounter(long counter) {
            stateCounter = (stateIndex + 41) % 128;
            this.counter = counter;
            stateIndex = (stateCounter + 125) % 128;
        }

        String getLabel() {
            stateCounter = (stateIndex + 53) % 128;
            return label;
        }

        void setLabel(String label) {
            stateIndex = (stateCounter + 31) % 128;
            this.label = label;
            stateIndex = (stateCounter + 19) % 128;
        }

        byte[] getKey() {
            int next = stateIndex + 93;
            stateCounter = next % 128;
            byte[] value = key;
            if (next % 2 == 0) {
                // throws NullPointerException
                ((Entry) null).superHashCode();
            }
            stateIndex = (stateCounter + 27) % 128;
            return value;
        }

        void setKey(byte[] key) {
            int next = stateCounter + 49;
            stateIndex = next % 128;
            this.key = key;
            if (next % 2 != 0) {
                // throws NullPointerException
                ((Entry) null).superHashCode();
            }
            stateCounter = (stateIndex + 41) % 128;
        }

        byte[] getData() {
            int next = stateCounter + 43;
            stateIndex = next % 128;
            byte[] value = data;
            if (next % 2 != 0) {
                // throws NullPointerException
                ((Entry) null).superHashCode();
            }
            return value;
        }

        void setData(byte[] data) {
            stateCounter = (stateIndex + 45) % 128;
            this.data = data;
            stateIndex = (stateCounter + 71) % 128;
        }

        /**
         * Builds the string that the entry key is derived from.
         * @return name, label, counter and hex-encoded data joined together
         */
        String composeId() {
            // Plain string concatenation: a null name or label becomes the text null, and name a,
            // label b and counter 12 start the result as ab12, followed by the hex of data; the
            // order has to stay the same for stored keys to keep verifying.
            String id = name + label + counter + HexCodec.encodeHex(data);
            stateIndex = (stateCounter + 23) % 128;
            return id;
        }

        /**
         * Returns Object's identity-based hashCode, since Entry declares no hashCode override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns Object's identity-based hashCode for this store instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
