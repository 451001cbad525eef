/*
 * Keeps records in an SQLite database reached through the inherited dbHelper, encrypting each
 * record's data on save and decrypting it on read. Public methods take this instance's monitor and
 * then the static lock before they touch the database, and several of them call ensureReady first.
 * SQL text and column names come from decode helpers, and a few method and class names are looked
 * up by reflection from names built from keyBytes. Writes go through replaceEntries, which deletes
 * old rows and saves new ones between beginTransaction and endTransaction. Static int counters are
 * advanced on most calls, and their parity picks which branch runs.
 */
package com.sylatix.mpsdk.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.sylatix.mpsdk.componentinterface.service.PaymentRecord;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import com.sylatix.mpsdk.core.config.CacheRecord;
import com.sylatix.mpsdk.mode.ResultCodes;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import java.util.ArrayList;
import java.util.List;
import android.database.sqlite.SQLiteConstraintException;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.componentinterface.service.exception.ParameterException;
import com.sylatix.mpsdk.utils.runtime.RuntimeCheck;
import com.sylatix.mpsdk.utils.text.ByteArrays;
import java.nio.ByteBuffer;

/**
 * SQLite backed store of encrypted records.
 */
public final class DatabaseStore extends SecureSessionBase {

    /**
     * Byte source read by index: its entries are passed to buildName and decodeMethodName to name
     * reflected members, and buildLiteral walks it to build byte strings; initKeyBytes replaces
     * it.
     */
    private static byte[] keyBytes = null;

    /**
     * Only its low four bits are used, as the first argument of the buildName call that precedes
     * some reflective calls.
     */
    private static int keySeed;
    /**
     * Paired counters: each update adds a constant to one member of a pair and stores the sum
     * reduced modulo 128 in the other, and the parity of the sum picks a branch; they are static,
     * so all instances and the static helpers share them.
     */
    private static int branchState;
    private static int branchNext;
    private static int stepState;
    private static int stepNext;
    private static int routeState;
    private static int routeNext;
    /**
     * Encoded characters read by decryptChars, which XORs each entry with its position times
     * sessionId and a per-call seed.
     */
    private static char[] charTable;

    // Private lock object to enable coherent thread access where synchronized on the instance is not.
    /**
     * Mutex lock to control the thread safeness of the class.
     */
    private static Object lock;

    /**
     * Checks the cached records; succeeds as soon as one of them passes verification.
     * @return {@link ResultCodes#SUCCESS} if a record was verified, {@link ResultCodes#FAILURE} otherwise.
     */
    private synchronized int flushPending() {
        try {
            int route = routeState + 67;
            routeNext = route % 128;
            // Runs while this instance's monitor is held; queryEntries is also synchronized on
            // this, and Java monitors are reentrant, so the nested call does not block.
            final List<CacheRecord> cache = queryEntries();
            final int size = cache.size();
            // With no cached rows the method can only return FAILURE; the counter steps below only
            // decide whether a reflective call runs before that return.
            if (size <= 0) {
                final int result = ResultCodes.FAILURE;
                int step = stepState + 73;
                stepNext = step % 128;
                boolean firstPath;
                if (step % 2 == 0) {
                    int branch = branchNext + 11;
                    branchState = branch % 128;
                    firstPath = false;
                } else {
                    firstPath = true;
                }
                boolean proceed;
                if (firstPath) {
                    int next = routeNext + 99;
                    routeState = next % 128;
                    proceed = next % 2 != 0;
                } else {
                    int next = routeNext % 27;
                    routeState = next - 32105;
                    proceed = next - 5 != 0;
                }
                boolean trap = false;
                if (proceed) {
                    int nextStep = stepNext + 9;
                    stepState = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        int branch = branchState + 109;
                        branchNext = branch % 128;
                        trap = true;
                    }
                }
                if (trap) {
                    try {
                        // The method name comes from buildName fed with the low bits of keySeed
                        // and an entry of keyBytes; passing null as the target means only a static
                        // Object method can be invoked without an exception.
                        byte first = (byte) (keySeed & 0xf);
                        byte second = keyBytes[31];
                        Object.class.getMethod(buildName(first, second, second), (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                        return result;
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the invoked method throws in an
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the real error; otherwise the reflection error itself is
                        // rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                return result;
            }

            // Each pass reads one cached record and rebuilds the text that verifyRecord checks
            // against that record's body.
            int branch = branchState + 21;
            branchNext = branch % 128;
            boolean success = false;
            int i = 0;
            while (i < size) {
                final String name = cache.get(i).getName();
                final String tag = cache.get(i).getTag();
                final String value = cache.get(i).getValue();
                final int counter = cache.get(i).getCounter();
                final int version = cache.get(i).getVersion();
                final String label = cache.get(i).getLabel();
                // The raw key id bytes are turned into hex text so they can be appended to the
                // string like the other fields.
                final String keyId = ByteBuffer2.wrap(cache.get(i).getKeyId()).toHexString();
                final byte[] body = cache.get(i).getBody();
                // The field order decides the bytes that are checked: for name "a", value "b",
                // version 2, counter 5, tag "t" and label "l" the text starts "ab25tl", followed
                // by the hex of the key id, so reordering the appends changes what verifies.
                final StringBuilder builder = new StringBuilder().append(name).append(value)
                        .append(String.valueOf(version)).append(String.valueOf(counter)).append(tag).append(label)
                        .append(keyId);
                String signed;
                try {
                    // Calls a no-argument public Object method, named by buildName from keyBytes
                    // entries, on the builder, and casts its result to String.
                    signed = (String) Object.class.getMethod(buildName(keyBytes[31], keyBytes[10], keyBytes[31]),
                            (Class<?>[]) null).invoke(builder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    int check = branchState + 55;
                    branchNext = check % 128;
                    if (check % 2 == 0) {
                        // fails with a NullPointerException on this path
                        int length = ((Object[]) null).length;
                    }
                    throw e;
                }
                // The first argument is a fixed decoded string; the text is converted with
                // String.getBytes(), which uses the platform default charset.
                success = verifyRecord(decodeText(28, '\u3ac5', 283).intern(), body, signed.getBytes());
                // The loop stops at the first record that verifies, so later records are never
                // checked once one passes.
                if (success) {
                    int step = stepNext + 11;
                    stepState = step % 128;
                    break;
                }
                int check = branchState + 117;
                branchNext = check % 128;
                int pick = routeState + 35;
                routeNext = pick % 128;
                if (pick % 2 == 0) {
                    int skip = branchNext + 125;
                    branchState = skip % 128;
                    int step = stepNext + 11;
                    stepState = step % 128;
                    i += 29;
                    continue;
                }
                int next = branchState + 71;
                branchNext = next % 128;
                int step = stepNext + 43;
                stepState = step % 128;
                i++;
            }
            // success holds the result of the last verifyRecord call made, which is true only when
            // the loop broke out on a verified record.
            if (success) {
                int done = routeNext + 43;
                routeState = done % 128;
                if (done % 2 == 0) {
                    int last = branchState + 3;
                    branchNext = last % 128;
                }
                return ResultCodes.SUCCESS;
            }
            return ResultCodes.FAILURE;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from the reflective calls leave this method without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Load the cached records.
     * @return list of cache records.
     */
    private synchronized List<CacheRecord> queryEntries() {
        try {
            // The query takes no selection arguments and reads every row the decoded SQL selects.
            final Cursor cursor = dbHelper.getReadableDatabase().rawQuery(decodeText(42, '\0', 311).intern(), null);
            List<CacheRecord> list = new ArrayList<>();
            boolean hasRows;
            // moveToFirst returns false on an empty result, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                hasRows = true;
                int branch = branchNext + 85;
                branchState = branch % 128;
            } else {
                int branch = branchState + 11;
                branchNext = branch % 128;
                hasRows = false;
            }
            if (hasRows) {
                // Reads rows in cursor order until the cursor passes the last row; each row
                // becomes one CacheRecord.
                while (!cursor.isAfterLast()) {
                    final CacheRecord rec = new CacheRecord();
                    // Cursor.getColumnIndex returns -1 when the column name is not in the result,
                    // and reading index -1 throws, so the decoded names must match the query's
                    // columns.
                    rec.setName(cursor.getString(cursor.getColumnIndex(decodeText(7, '\0', 200).intern())));
                    // The long column is narrowed with a cast, which keeps only the low 32 bits:
                    // 4294967297 becomes 1.
                    rec.setVersion((int) cursor.getLong(cursor.getColumnIndex(decodeText(3, '\u2951', 207).intern())));
                    // The key id is read as raw bytes; flushPending later turns it into hex text.
                    rec.setKeyId(cursor.getBlob(cursor.getColumnIndex(decodeText(10, '\0', 210).intern())));
                    rec.setTag(cursor.getString(cursor.getColumnIndex(decodeText(10, '\0', 220).intern())));
                    rec.setValue(cursor.getString(cursor.getColumnIndex(decodeText(13, '\ud295', 230).intern())));
                    rec.setCounter((int) cursor.getLong(cursor.getColumnIndex(decodeText(17, '\u0cbd', 243).intern())));
                    rec.setLabel(cursor.getString(cursor.getColumnIndex(decodeText(23, '\u03a2', 260).intern())));
                    // The body blob is what flushPending passes to verifyRecord.
                    rec.setBody(cursor.getBlob(cursor.getColumnIndex(decodeText(8, '\uc7b0', 353).intern())));
                    list.add(rec);

                    cursor.moveToNext();
                }
            }
            // The cursor is closed once all rows are copied; the counter steps that follow only
            // choose whether a reflective call runs before the list is returned.
            cursor.close();
            int branch = branchState + 115;
            branchNext = branch % 128;
            if (branch % 2 == 0) {
                int step = stepNext / 6;
                stepState = step % 8900;
            } else {
                int step = stepNext + 123;
                stepState = step % 128;
            }
            int route = routeState + 71;
            routeNext = route % 128;
            if (route % 2 == 0) {
                int step = stepState + 15;
                stepNext = step % 128;
                if (step % 2 == 0) {
                    int check = branchState + 89;
                    branchNext = check % 128;
                } else {
                    int check = branchNext + 3;
                    branchState = check % 128;
                }
                try {
                    byte first = (byte) (keySeed & 0xf);
                    byte second = keyBytes[31];
                    Object.class.getMethod(buildName(first, second, second), (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                    return list;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    // A reflection error without a cause is rethrown as is; when there is a cause,
                    // the cause is thrown on both branches below.
                    if (cause == null) {
                        throw e;
                    }
                    int check = branchState + 83;
                    branchNext = check % 128;
                    if (check % 2 != 0) {
                        throw cause;
                    }
                    // fails with an ArithmeticException on this path
                    int quotient = 55 / 0;
                    throw cause;
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * List all the values of a given name.
     * @param name name of the value.
     * @return list of values.
     */
    public final List<String> listValues(final String name) {
        // Lock order is this instance first and then the static lock, the same order used by the
        // other public readers, which keeps two threads from holding them in opposite order.
        synchronized (this) {
            ensureReady();
            List<String> values;
            synchronized (lock) {
                final SQLiteDatabase db = dbHelper.getReadableDatabase();
                values = new ArrayList<String>();
                // The name is bound as a selection argument rather than joined into the SQL text.
                final String[] args = { name };
                final Cursor cursor = db.rawQuery(decodeText(72, '\u0b65', 361).intern(), args);
                // Collects the value column of each matching row; with no match the list stays
                // empty and is still returned.
                if (cursor.moveToFirst()) {
                    do {
                        values.add(cursor.getString(cursor.getColumnIndex(decodeText(13, '\ud295', 230).intern())));
                    } while (cursor.moveToNext());
                    // The cursor is closed on both the match and no-match paths before the list
                    // leaves the method.
                    cursor.close();
                    return values;
                }
                cursor.close();
            }
            return values;
        }
    }

    /**
     * Get a value of a given name and a given version.
     * @param name name of the value.
     * @param version version of the value you are looking for.
     * @return the value if it exists or null otherwise.
     */
    public final String lookupValue(final String name, final int version) {
        synchronized (this) {
            ensureReady();
            synchronized (lock) {
                final SQLiteDatabase read = dbHelper.getReadableDatabase();
                String val = null;
                // The version is bound as text; SQLite compares it against the column using that
                // column's type affinity.
                final String[] selectionArgs = { name, String.valueOf(version) };
                final Cursor cursor = read.rawQuery(decodeText(98, '\u1d8b', 433).intern(), selectionArgs);
                // Only the first matching row is read; with no match val stays null.
                if (cursor.moveToFirst()) {
                    val = cursor.getString(cursor.getColumnIndex(decodeText(13, '\ud295', 230).intern()));
                }
                cursor.close();
                return val;
            }
        }
    }

    /**
     * Load the int value matching both arguments; fails if no entry matches.
     * @param publicKey first selection argument.
     * @param tag second selection argument.
     * @return int value.
     */
    public final int getIntValue(final String publicKey, final String tag) {
        try {
            synchronized (this) {
                ensureReady();
                int result;
                synchronized (lock) {
                    final SQLiteDatabase read = dbHelper.getReadableDatabase();
                    final String[] selectionArgs = {
                            publicKey, tag
                    };
                    // Both arguments are bound in the order publicKey, tag, matching the two
                    // placeholders the decoded SQL must contain.
                    final Cursor cursor = read.rawQuery(decodeText(98, '\0', 531).intern(), selectionArgs);
                    try {
                        // A missing row is reported by throwing rather than by returning a
                        // sentinel int.
                        if (!cursor.moveToFirst()) {
                            final String message = decodeChar('\uf536', 0, 31).intern();
                            Throwable error;
                            try {
                                // The exception class is found by name through Class.forName and
                                // built through its String constructor with the decoded message; a
                                // failure in that lookup rethrows the underlying cause.
                                error = (Throwable) Class.forName(buildName((byte) (keyBytes[14] + 1), keyBytes[29],
                                        keyBytes[10])).getDeclaredConstructor(String.class).newInstance(message);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            throw error;
                        }
                        // Reads the column named by the same decodeText arguments that
                        // queryEntries uses for the counter field.
                        result = cursor.getInt(cursor.getColumnIndex(decodeText(17, '\u0cbd', 243).intern()));
                    } finally {
                        // The finally block closes the cursor on both the normal return and the
                        // thrown-exception path.
                        cursor.close();
                    }
                }
                return result;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Load the value matching a given key id and a second selection argument.
     * @param keyId key id.
     * @param can second selection argument.
     * @return the value if it exists or null otherwise.
     */
    public final String lookupString(final String keyId, final String can) {
        synchronized (this) {
            ensureReady();
            synchronized (lock) {
                final SQLiteDatabase read = dbHelper.getReadableDatabase();
                final String[] selectionArgs = {
                        keyId, can
                };
                String value = null;
                // Binds keyId and can in that order to the two placeholders of the decoded SQL.
                final Cursor cursor = read.rawQuery(decodeText(91, '\0', 629).intern(), selectionArgs);
                if (cursor.moveToFirst()) {
                    // Returns the column named by the same decodeText arguments that queryEntries
                    // uses for the tag field, or null when no row matches.
                    value = cursor.getString(cursor.getColumnIndex(decodeText(10, '\0', 220).intern()));
                }
                cursor.close();
                return value;
            }
        }
    }

    /**
     * Replace the cache entries.
     * @param newBaseName base name used to delete the old values and to save the new ones.
     * @param thawed values to delete, may be null.
     * @param deleteBaseName name passed along with every saved record.
     * @param records records to save.
     */
    public final void replaceEntries(final String newBaseName, final List<String> thawed, final String deleteBaseName,
            final List<PaymentRecord> records) {
        synchronized (this) {
            // All deletions and saves below run between beginTransaction and endTransaction of the
            // base class.
            super.beginTransaction();
            // Lock order here is this instance, then dbHelper, then the static lock; other methods
            // that also take dbHelper need the same order.
            synchronized (dbHelper) {
                synchronized (lock) {
                    final SQLiteDatabase write = dbHelper.getWritableDatabase();
                    // A null thawed list skips the deletions, so only the saves run.
                    if (thawed != null) {
                        for (final String keyId : thawed) {
                            // Each deletion matches newBaseName together with one entry of thawed;
                            // entries that match no row are skipped by deleteEntry.
                            deleteEntry(newBaseName, keyId, write);
                        }
                    }
                    // Each PaymentRecord is inserted or updated under newBaseName, with
                    // deleteBaseName passed as the update source.
                    for (final PaymentRecord rec : records) {
                        saveRecord(newBaseName, rec.getCardNumber(), rec.getStatus(), rec.getCode(), rec.getMessage(),
                                rec.getPayload(), deleteBaseName, write);
                    }
                }
            }
            super.endTransaction();
            // ensureReady runs only after the transaction has ended.
            ensureReady();
        }
    }

    /**
     * Delete an entry if it exists.
     * @param baseName base name.
     * @param value value of the entry.
     * @param db database to work on.
     */
    private synchronized void deleteEntry(final String baseName, final String value, final SQLiteDatabase db) {
        try {
            // These counter steps only vary internal state and do not change what is deleted.
            int step = stepState + 17;
            stepNext = step % 128;
            if (step % 2 != 0) {
                int branch = branchState + 39;
                branchNext = branch % 128;
            }
            int route = routeState + 115;
            routeNext = route % 128;
            // The selection and the delete statement bind the same two values in the same order:
            // base name first, then value.
            final String selection = decodeChar('\0', 31, 35).intern();
            final String[] args = {
                    baseName, value
            };
            // The row count is checked first so that deleting an absent entry is a silent no-op
            // rather than an error.
            final long count = DatabaseUtils.queryNumEntries(db, decodeText(28, '\0', 720).intern(), selection, args);
            // No matching rows: returns without compiling the delete statement.
            if (count == 0L) {
                int branch = branchState + 29;
                branchNext = branch % 128;
                int next = routeState + 89;
                routeNext = next % 128;
                return;
            }
            int branch = branchNext + 121;
            branchState = branch % 128;
            int nextStep = stepNext + 7;
            stepState = nextStep % 128;
            if (nextStep % 2 == 0) {
                int check = branchState + 13;
                branchNext = check % 128;
            }
            final SQLiteStatement sql = db.compileStatement(decodeText(83, '\u811a', 748).intern());
            sql.bindString(1, baseName);
            sql.bindString(2, value);
            // executeUpdateDelete returns the number of rows removed.
            int rowsDeleted = sql.executeUpdateDelete();
            sql.clearBindings();
            // Rows were counted above, so a delete that removes none ends in a ServiceException.
            if (rowsDeleted == 0) {
                throw new ServiceException(decodeChar('\u2919', 66, 29).intern());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Control-flow counters shared by the whole class.
    private static int methodSeed;
    /**
     * Second set of paired counters, used by saveRecord, fetchBytes and clearAll in the same
     * add-then-reduce-modulo-128 way; methodSeed's low four bits feed decodeMethodName.
     */
    private static int flowCounter;
    private static int flowShadow;
    private static int stepShadow;
    private static int stepCounter;
    private static int passShadow;
    private static int passCounter;

    /**
     * Inserts or updates the record of the given id and provider.
     *
     * @param pan Record identifier.
     * @param provider Record provider.
     * @param state Record state.
     * @param reason Reason corresponding to state
     * @param flags Record flags, may be null
     * @param updateData Data to encrypt and store
     * @param updateSource Source of the update
     * @param db Database to write to
     */
    private synchronized void saveRecord(final String pan,
            final String provider,
            final int state,
            final int reason,
            final String flags,
            final byte[] updateData,
            final String updateSource,
            final SQLiteDatabase db) {
        try {
            try {
                // The new data is encrypted first, because both the stored blob and the associated
                // data below are built from the encrypted bytes.
                ByteArrayValue encodedByteArray = encryptValue(updateData);

                // loadBlob decides between insert and update: null means no row matches this pan
                // and provider.
                byte[] existingData = loadBlob(pan, provider);

                // Associated data text: pan, provider, state and reason as decimal text, then the
                // flags text, the update source and the hex of the encrypted data.
                StringBuilder aadBuilder = new StringBuilder().append(pan).append(provider)
                        .append(String.valueOf(state)).append(String.valueOf(reason));

                String flagsText;
                // A null flags value adds nothing to the associated data, so null and an empty
                // flags string produce the same text.
                if (flags != null) {
                    int pass = passShadow + 45;
                    passCounter = pass % 128;
                    flagsText = String.valueOf(flags);
                } else {
                    int flow = flowCounter + 121;
                    flowShadow = flow % 128;
                    flow = flowShadow + 49;
                    flowCounter = flow % 128;

                    flagsText = "";
                    int step = stepCounter + 95;
                    stepShadow = step % 128;
                    if (step % 2 != 0) {
                        flow = flowShadow + 9;
                        flowCounter = flow % 128;
                        int pass = passShadow << 113;
                        passCounter = pass >>> -29;
                    } else {
                        flow = flowCounter + 99;
                        flowShadow = flow % 128;
                        int pass = passShadow + 49;
                        passCounter = pass % 128;
                    }
                }

                StringBuilder aadData = aadBuilder.append(flagsText).append(updateSource)
                        .append(ByteBuffer2.wrap(encodedByteArray.getData()).toHexString());
                int step = stepShadow + 59;
                stepCounter = step % 128;

                String temp;
                try {
                    // Converts the builder through a no-argument Object method named by
                    // decodeMethodName from keyBytes entries, as flushPending does.
                    temp = (String) Object.class.getMethod(decodeMethodName((byte) keyBytes[31],
                            (byte) keyBytes[10], (byte) keyBytes[31]), (Class<?>[]) null)
                            .invoke(aadData, (Object[]) null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // toAad turns the joined text into the bytes stored with the row.
                byte[] AAD = toAad(temp);

                // Insert path: eight parameters bound in the order pan, provider, state, reason,
                // flags, encrypted data, update source, associated data.
                if (existingData == null) {
                    int flow = flowShadow + 41;
                    flowCounter = flow % 128;

                    //it isn't necessary to perform an update
                    SQLiteStatement stmt = db.compileStatement(decodeString(184, '\u0197', 831).intern());
                    stmt.bindString(1, pan);
                    stmt.bindString(2, provider);
                    stmt.bindLong(3, state);
                    stmt.bindLong(4, reason);
                    stmt.bindString(5, flags);
                    stmt.bindBlob(6, encodedByteArray.getData());
                    stmt.bindString(7, updateSource);
                    stmt.bindBlob(8, AAD);
                    // SQLiteStatement.executeInsert returns the new row id, or -1 when the insert
                    // fails.
                    long rowID = stmt.executeInsert();
                    stmt.clearBindings();

                    if (rowID == -1) {
                        throw new ServiceException(decodeCharString('\u3f1c', 95, 32).intern());
                    }
                } else {
                    step = stepCounter + 47;
                    stepShadow = step % 128;
                    if (step % 2 != 0) {
                        int flow = flowShadow + 5;
                        flowCounter = flow % 128;
                    }

                    //it is necessary to update
                    StringBuilder buf = new StringBuilder(decodeCharString('\0', 127, 71).intern());
                    String flagsClause;
                    if (flags != null) {
                        flagsClause = decodeCharString('\0', 198, 17).intern();
                    } else {
                        int flow = flowShadow + 75;
                        flowCounter = flow % 128;
                        flagsClause = "";
                    }
                    StringBuilder sqlText = buf.append(flagsClause)
                            .append(decodeCharString('\u02fa', 215, 3).intern())
                            .append(decodeString(10, '\0', 210).intern())
                            .append(decodeCharString('\uf454', 218, 5).intern())
                            .append(decodeString(8, '\uc7b0', 353).intern())
                            .append(decodeCharString('\0', 223, 12).intern())
                            .append(decodeString(7, '\0', 200).intern())
                            .append(decodeCharString('\0', 235, 9).intern())
                            .append(decodeString(13, '\ud295', 230).intern())
                            .append(decodeCharString('\ubb84', 244, 5).intern());

                    String sql;

                    try {
                        sql = (String) Object.class.getMethod(decodeMethodName((byte) keyBytes[31],
                                (byte) keyBytes[10], (byte) keyBytes[31]), (Class<?>[]) null)
                                .invoke(sqlText, (Object[]) null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }

                    // Parameters 1 and 2 carry state and reason, 3 the flags when present, 4 and 5
                    // the encrypted data and associated data, and 6 and 7 the pan and provider
                    // that pick the row.
                    SQLiteStatement stmt = db.compileStatement(sql);
                    stmt.bindLong(1, state);
                    stmt.bindLong(2, reason);
                    if (flags != null) {
                        stmt.bindString(3, flags);
                    } else {
                        step = stepShadow + 33;
                        stepCounter = step % 128;
                    }
                    stmt.bindBlob(4, encodedByteArray.getData());
                    stmt.bindBlob(5, AAD);
                    stmt.bindString(6, pan);
                    stmt.bindString(7, provider);
                    int res = stmt.executeUpdateDelete();
                    stmt.clearBindings();

                    if (res == -1) {
                        throw new ServiceException(decodeCharString('\u2919', 66, 29).intern());
                    }
                }
            } catch (SQLiteConstraintException e) {
                throw new ParameterException(pan, reason, decodeCharString('\u4893', 249, 25).intern());
            }
        } catch (Throwable undeclared) {
            // rethrow$ lets checked exceptions from the reflective call leave the method
            // undeclared.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the stored data of the given id and provider, or null if there is none.
     *
     * @param id Record identifier.
     * @param provider Record provider.
     * @return the stored data
     */
    public final synchronized byte[] fetchBytes(final String id, final String provider) {
        try {
            int pass = passCounter + 21;
            passShadow = pass % 128;

            // Reads go through ensureReady before the database is touched.
            ensureReady();
            // Despite the variable name, loadBlob returns the bytes produced by decryptValue, or
            // null when no row matches.
            byte[] encryptedByteArray = loadBlob(id, provider);

            int step = stepCounter + 115;
            stepShadow = step % 128;
            boolean trap;
            if (step % 2 != 0) {
                int flow = flowCounter + 19;
                flowShadow = flow % 128;
                pass = passCounter / 10;
                passShadow = pass + 9737;
                trap = pass << 2 != 0;
            } else {
                int flow = flowShadow + 103;
                flowCounter = flow % 128;
                pass = passCounter + 79;
                passShadow = pass % 128;
                trap = pass % 2 != 0;
            }
            // The counter steps only decide whether a reflective call runs; both paths return the
            // same bytes.
            if (!trap) {
                return encryptedByteArray;
            }

            step = stepCounter + 57;
            stepShadow = step % 128;
            if (step % 2 != 0) {
                int flow = flowCounter + 17;
                flowShadow = flow % 128;
            }

            try {
                byte seed = (byte) (methodSeed & 0xf);
                byte index = (byte) keyBytes[31];
                Object.class.getMethod(decodeMethodName(seed, index, (byte) index), (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            step = stepShadow + 31;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                int flow = flowShadow + 83;
                flowCounter = flow % 128;
            } else {
                int flow = flowCounter + 39;
                flowShadow = flow % 128;
            }

            return encryptedByteArray;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Looks up the row for id and provider, checks the stored blob and decrypts it; returns null
     * when no row matches.
     */
    private byte[] loadBlob(final String id, final String provider) {
        byte[] returnBuffer = null;

        // Holds the static lock; callers such as saveRecord may already hold it, and the monitor
        // is reentrant, so this does not block them.
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            final String[] params = new String[] {id, provider};
            Cursor cursor = db.rawQuery(decodeString(91, '\u1078', 1015).intern(), params);
            // Only the first matching row is used.
            if (cursor.moveToFirst()) {
                // The blob is read from the column named by the same arguments as the key id
                // column in queryEntries, and wrapped in TagBytes.
                TagBytes encryptedByteArray = new TagBytes(
                        cursor.getBlob(cursor.getColumnIndex(
                                decodeString(10, '\0', 210)
                                .intern())));
                // RuntimeCheck.verify and ByteArrays.check run before decryption, so a failing
                // check stops the read before decryptValue is reached.
                RuntimeCheck.verify();
                ByteArrays.check(encryptedByteArray.getValue());

                returnBuffer = decryptValue(encryptedByteArray);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();

        }

        return returnBuffer;
    }

    /**
     * Removes the records of the given id, if there are any.
     *
     * @param id Record identifier.
     */
    public final void removeRecord(final String id) {
        synchronized (this) {
            synchronized (lock) {
                SQLiteDatabase db = dbHelper
                        .getWritableDatabase();
                // Selection with a single placeholder bound to id, applied to the table named by
                // the same decodeString arguments used in clearAll.
                final String selection = decodeCharString('\0', 274, 12).intern();
                final String[] selectionArgs = new String[] {id};
                long rows = DatabaseUtils
                        .queryNumEntries(db, decodeString(28, '\0', 720)
                                .intern(),
                                selection,
                                selectionArgs);
                // Deletes only when the count is non-zero, so removing an absent id does nothing.
                if (rows != 0) {
                    SQLiteStatement stmt = db.compileStatement(
                            decodeString(60, '\u4602', 1106)
                            .intern());
                    stmt.bindString(1, id);
                    int res = stmt.executeUpdateDelete();
                    stmt.clearBindings();

                    // A count above zero followed by a delete that removes nothing ends in a
                    // ServiceException.
                    if (res == 0) {
                        throw new ServiceException(decodeCharString('\u2919', 66, 29).intern());
                    }
                }
            }
        }

    }

    /**
     * Removes all records.
     */
    public final synchronized void clearAll() {
        try {
            int flow = flowCounter + 97;
            flowShadow = flow % 128;
            if (flow % 2 != 0) {
                int pass = passCounter + 87;
                passShadow = pass % 128;
            } else {
                int pass = passCounter << 125;
                passShadow = pass >>> 23;
            }

            SQLiteDatabase db = dbHelper
                    .getWritableDatabase();
            // Counts every row of the table, with no selection.
            long rows = DatabaseUtils
                    .queryNumEntries(db, decodeString(28, '\0', 720)
                            .intern());
            // An empty table returns without running the delete statement, possibly after a
            // reflective call chosen by the counters.
            if (rows == 0) {
                flow = flowCounter + 59;
                flowShadow = flow % 128;
                int step = stepShadow + 9;
                stepCounter = step % 128;
                int pass = passCounter + 45;
                passShadow = pass % 128;

                boolean trap;
                if (pass % 2 != 0) {
                    trap = true;
                } else {
                    flow = flowCounter + 17;
                    flowShadow = flow % 128;
                    if (flow % 2 == 0) {
                        step = stepCounter * 103;
                        stepShadow = step >> -81;
                        trap = step << 5 != 0;
                    } else {
                        step = stepCounter + 81;
                        stepShadow = step % 128;
                        trap = step % 2 != 0;
                    }
                }
                if (!trap) {
                    return;
                }

                flow = flowCounter + 47;
                flowShadow = flow % 128;
                try {
                    byte seed = (byte) (methodSeed & 0xf);
                    byte index = (byte) keyBytes[31];
                    Object.class.getMethod(decodeMethodName(seed, index, (byte) index), (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                    return;
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }

            flow = flowShadow + 45;
            flowCounter = flow % 128;

            // The delete statement binds no parameters.
            SQLiteStatement stmt = db.compileStatement(decodeString(41, '\u2aee', 1360).intern());
            int res = stmt.executeUpdateDelete();
            stmt.clearBindings();
            // Rows were counted above, so a delete that removes none ends in a ServiceException.
            if (res == 0) {
                throw new ServiceException(decodeCharString('\u2919', 66, 29).intern());
            }

            int step = stepCounter + 93;
            stepShadow = step % 128;
            if (step % 2 != 0) {
                flow = flowShadow + 19;
                flowCounter = flow % 128;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
    /**
     * lookupChars and lastSeed feed unpackLookup; initCharTable fills both.
     */
    private static char[] lookupChars;
    private static long lastSeed;
    /**
     * chars and key feed decodeChunk; initialize sets both.
     */
    private static char[] chars;
    private static long key;
    /**
     * Counters used by releaseInstance and the static decoders, updated like the other pairs, by
     * adding a constant and reducing modulo 128.
     */
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    private static int counterE;
    private static int counterF;
    /**
     * Multiplier for the position term in decryptChars.
     */
    private static long sessionId;

    /**
     * Runs flushPending and compares its result with ResultCodes.STATE_CODE; that result and the
     * counter parities only select a branch, some of which decode and intern a string through
     * unpackLookup, and the method returns nothing.
     */
    @Override
    public final synchronized void releaseInstance() {
        try {
            int noise = 2 % 2;
            int path;
            // flushPending is synchronized on this, which this method already holds, so the
            // reentrant call proceeds.
            if (flushPending() == ResultCodes.STATE_CODE) {
                int pad = 2 % 2;
                int mix = counterB + 119;
                counterA = mix % 128;
                if (mix % 2 != 0) {}
                path = 0;
                int padAfter = 2 % 2;
            } else {
                int mix = counterC + 101;
                counterD = mix % 128;
                if (mix % 2 == 0) {}
                path = 1;
            }
            Exception failure;
            switch (path) {
                case 1:
                    break;
                default:
                    {
                        int mix = counterF + 107;
                        counterE = mix % 128;
                        int variant;
                        if (mix % 2 != 0) {
                            int innerMix = counterC + 43;
                            counterD = innerMix % 128;
                            int marker;
                            if (innerMix % 2 == 0) {
                                marker = 59;
                            } else {
                                int lastMix = counterB + 35;
                                counterA = lastMix % 128;
                                switch (lastMix % 2 != 0 ? 65 : 54) {
                                    case 54:
                                        marker = 87;
                                        break;
                                    default:
                                        marker = 74;
                                        break;
                                }
                            }
                            switch (marker) {
                                case 59:
                                    variant = 1;
                                    break;
                                default:
                                    variant = 1;
                                    break;
                            }
                        } else {
                            variant = 0;
                            int pad = 2 % 2;
                        }
                        switch (variant) {
                            case 0:
                                {
                                    String value;
                                    Exception caught;
                                    try {
                                        value = unpackLookup('\u8fda', 286, 39);
                                    } catch (Exception ex) {
                                        caught = ex;
                                        throw caught;
                                    }
                                    try {
                                        try {
                                            value.intern();
                                            break;
                                        } catch (Exception ex) {
                                            caught = ex;
                                        }
                                    } catch (Exception ex) {
                                        failure = ex;
                                        throw failure;
                                    }
                                    throw caught;
                                }
                            default:
                                {
                                    unpackLookup('\u8fda', 286, 39).intern();
                                    break;
                                }
                        }
                        break;
                    }
            }
            try {
                int mix = counterD + 97;
                counterC = mix % 128;
                int parity = mix % 2;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            int mix = counterF + 121;
            counterE = mix % 128;
            int exitCode;
            if (mix % 2 != 0) {
                int innerMix = counterB + 7;
                counterA = innerMix % 128;
                if (innerMix % 2 != 0) {}
                exitCode = 92;
            } else {
                int innerMix = counterC + 125;
                counterD = innerMix % 128;
                int marker;
                if (innerMix % 2 == 0) {
                    marker = 1;
                } else {
                    int lastMix = counterB + 75;
                    counterA = lastMix % 128;
                    if (lastMix % 2 != 0) {}
                    marker = 0;
                }
                switch (marker) {
                    case 0:
                        exitCode = 55;
                        break;
                    default:
                        exitCode = 87;
                        break;
                }
            }
            switch (exitCode) {
                case 92:
                    return;
                default:
                    {
                        int pad = 2 % 2;
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code size} characters of {@link #charTable} starting at {@code saltBase},
     * masked with the position, {@link #sessionId} and {@code seed}.
     */
    private static String decryptChars(final int size, final char seed, final int saltBase) {
        // Exceptions from the loop or the table access are passed on undeclared through rethrow.
        try {
            int noise = 2 % 2;
            int mix = counterE + 79;
            counterF = mix % 128;
            int selector;
            Exception failure;
            if (mix % 2 == 0) {
                int innerMix = counterA + 93;
                counterB = innerMix % 128;
                resolved: {
                    zeroSelector: {
                        switch (innerMix % 2 == 0 ? 1 : 0) {
                            case 0:
                                {
                                    int branchMix = counterC + 47;
                                    counterD = branchMix % 128;
                                    if (branchMix % 2 == 0) {
                                        break;
                                    }
                                    break zeroSelector;
                                }
                            default:
                                {
                                    int branchMix = counterC % 88;
                                    counterD = branchMix << 37;
                                    if (branchMix >> 3 == 0) {
                                        break;
                                    }
                                    break zeroSelector;
                                }
                        }
                        int counter;
                        try {
                            counter = counterB;
                        } catch (Exception ex) {
                            failure = ex;
                            throw failure;
                        }
                        counter += 91;
                        counterA = counter % 128;
                        if (counter % 2 != 0) {}
                        selector = 1;
                        break resolved;
                    }
                    selector = 0;
                }
                int tailMix = counterC + 63;
                counterD = tailMix % 128;
                if (tailMix % 2 == 0) {}
            } else {
                int innerMix = counterB + 17;
                counterA = innerMix % 128;
                int marker;
                if (innerMix % 2 != 0) {
                    int branchMix = counterD >> 126;
                    counterC = branchMix % 23145;
                    if (branchMix * 2 == 0) {
                        marker = 50;
                    } else {
                        marker = 83;
                    }
                } else {
                    int branchMix = counterD + 5;
                    counterC = branchMix % 128;
                    if (branchMix % 2 == 0) {
                        marker = 50;
                    } else {
                        marker = 83;
                    }
                }
                switch (marker) {
                    case 83:
                        selector = 1;
                        break;
                    default:
                        selector = 1;
                        break;
                }
            }
            char[] decodedChars;
            int index;
            // selector sets the first position written: 1 skips slot 0, which then stays '\0'; 0
            // writes from the start.
            switch (selector) {
                case 0:
                    decodedChars = new char[size];
                    index = 1;
                    break;
                default:
                    {
                        decodedChars = new char[size];
                        index = 0;
                        try {
                            int branchMix = counterB + 103;
                            counterA = branchMix % 128;
                            int parity = branchMix % 2;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        int branchMix = counterD + 107;
                        counterC = branchMix % 128;
                        switch (branchMix % 2 != 0 ? 94 : 84) {
                            default:
                                break;
                        }
                        break;
                    }
            }
            int postMix = counterE + 121;
            counterF = postMix % 128;
            if (postMix % 2 == 0) {
                int innerMix = counterB + 119;
                counterA = innerMix % 128;
                switch (innerMix % 2 != 0 ? 0 : 1) {
                    case 1:
                        {
                            int pad = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            while (true) {
                int proceed;
                // When index reaches size the counters pick proceed; a value of 1 goes back to
                // writing the next position.
                if (index < size) {
                    proceed = 1;
                } else {
                    int pad = 2 % 2;
                    int loopMix = counterB + 105;
                    counterA = loopMix % 128;
                    if (loopMix % 2 != 0) {
                        int branchMix;
                        try {
                            branchMix = counterC % 101;
                            counterD = branchMix + 29417;
                        } catch (Exception ex) {
                            failure = ex;
                            break;
                        }
                        if (branchMix >> 2 != 0) {
                            int filler = 2 % 2;
                            proceed = 0;
                        } else {
                            int filler = 2 % 2;
                            proceed = 1;
                        }
                    } else {
                        int branchMix = counterC + 43;
                        counterD = branchMix % 128;
                        if (branchMix % 2 != 0) {
                            int filler = 2 % 2;
                            proceed = 0;
                        } else {
                            int filler = 2 % 2;
                            proceed = 1;
                        }
                    }
                }
                switch (proceed) {
                    case 1:
                        // Each output character is table[saltBase + i] XOR i times sessionId XOR
                        // seed, cut to 16 bits by the cast; at position 0 the product is 0, so the
                        // result is the table entry XOR seed.
                        decodedChars[index] = (char) (int) (charTable[saltBase + index] ^ index * sessionId ^ seed);
                        index++;
                        continue;
                    default:
                        // The returned string has size characters; size 0 gives an empty string.
                        return new String(decodedChars);
                }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code bits} characters of {@link #lookupChars} starting at {@code seedOffset},
     * masked with the position, {@link #lastSeed} and {@code obfOffset}.
     */
    private static String unpackLookup(final char obfOffset, final int seedOffset, final int bits) {
        int noise = 2 % 2;
        int mix = counterC + 111;
        counterD = mix % 128;
        int marker;
        if (mix % 2 == 0) {
            marker = 52;
            int innerMix = counterA + 15;
            counterB = innerMix % 128;
            if (innerMix % 2 == 0) {}
            int pad = 2 % 2;
        } else {
            int innerMix = counterB + 41;
            counterA = innerMix % 128;
            switch (innerMix % 2 != 0 ? 1 : 0) {
                case 0:
                    marker = 76;
                    break;
                default:
                    marker = 52;
                    break;
            }
            int tailMix = counterA + 5;
            counterB = tailMix % 128;
            switch (tailMix % 2 == 0 ? 0 : 1) {
                case 0:
                    {
                        int pad = 2 % 4;
                        break;
                    }
                default:
                    {
                        int pad = 2 % 2;
                        break;
                    }
            }
        }
        char[] decodedChars;
        int index;
        // Both branches allocate bits characters and start at position 0; the marker only changes
        // which counters move.
        switch (marker) {
            case 52:
                decodedChars = new char[bits];
                index = 0;
                break;
            default:
                {
                    decodedChars = new char[bits];
                    index = 0;
                    int branchMix = counterB + 41;
                    counterA = branchMix % 128;
                    if (branchMix % 2 != 0) {}
                    int pad = 2 % 2;
                    break;
                }
        }
        while (true) {
            // Loops over positions 0 to bits minus 1 and then returns the filled array as a
            // string.
            switch (index < bits ? 1 : 0) {
                case 0:
                    return new String(decodedChars);
                default:
                    {
                        int loopMix = counterC + 13;
                        counterD = loopMix % 128;
                        if (loopMix % 2 == 0) {}
                        char[] table;
                        try {
                            table = lookupChars;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        // Reads from lookupChars at seedOffset plus the position, so seedOffset
                        // plus bits must stay within the table.
                        long encoded = table[seedOffset + index];
                        long position = index;
                        long factor;
                        try {
                            factor = lastSeed;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        // Same masking as decryptChars: entry XOR position times lastSeed XOR
                        // obfOffset, truncated to 16 bits; at position 0 only the entry and
                        // obfOffset remain.
                        decodedChars[index] = (char) (int) (encoded ^ position * factor ^ obfOffset);
                        index++;
                        int tailMix = counterD + 41;
                        counterC = tailMix % 128;
                        if (tailMix % 2 != 0) {}
                        continue;
                    }
            }
        }
    }

    /**
     * Decodes {@code length} characters of {@link #chars} starting at {@code index},
     * masked with the position, {@link #key} and {@code mode}.
     */
    private static String decodeChunk(final int length, final char mode, final int index) {
        try {
            int noise = 2 % 2;
            int mix = counterA + 27;
            counterB = mix % 128;
            if (mix % 2 == 0) {}
            // Output length is fixed at length characters.
            char[] decoded = new char[length];
            int position = 0;
            int pad = 2 % 2;
            while (true) {
                switch (position < length ? 0 : 1) {
                    case 0:
                        {
                            Exception failure;
                            failed: {
                                int counter;
                                try {
                                    counter = counterB;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break failed;
                                }
                                int loopMix = counter + 113;
                                int wrapped = loopMix % 128;
                                stepped: {
                                    regular: {
                                        long encoded;
                                        long step;
                                        try {
                                            counterA = wrapped;
                                            // The parity of loopMix selects which decoding formula
                                            // fills the current slot.
                                            switch (loopMix % 2 != 0 ? 5 : 68) {
                                                case 68:
                                                    break regular;
                                                default:
                                                    encoded = chars[index << position];
                                                    step = position;
                                                    break;
                                            }
                                        } catch (Exception ex) {
                                            failure = ex;
                                            break failed;
                                        }
                                        char value;
                                        try {
                                            try {
                                                value = (char) (int) (encoded * (step ^ key) * mode);
                                            } catch (Exception ex) {
                                                failure = ex;
                                                break failed;
                                            }
                                        } catch (Exception ex) {
                                            throw ex;
                                        }
                                        try {
                                            decoded[position] = value;
                                            position += 68;
                                            break stepped;
                                        } catch (Exception ex) {
                                            failure = ex;
                                            break failed;
                                        }
                                    }
                                    // Entry at index plus position, XOR position times key, XOR
                                    // mode, truncated to 16 bits by the cast.
                                    decoded[position] = (char) (int) (chars[index + position] ^ position * key ^ mode);
                                    position++;
                                }
                                try {
                                    int tailMix = counterA + 9;
                                    counterB = tailMix % 128;
                                    int parity = tailMix % 2;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break failed;
                                }
                                int filler = 2 % 2;
                                continue;
                            }
                            throw failure;
                        }
                    default:
                        // Returns once position reaches length.
                        return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string whose bytes follow running differences read from {@link #keyBytes}.
     */
    private static String buildLiteral(final short cryptKey, final byte salt, final short init) {
        try {
            int noise = 2 % 2;
            int counter;
            Exception failure;
            try {
                counter = counterD;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            int mix = counter + 59;
            int wrapped = mix % 128;
            int parity;
            try {
                counterC = wrapped;
                parity = mix % 2;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            // Size, start position, starting keyBytes index and first delta are derived from the
            // three arguments by one of three formulas chosen by the counter parity.
            byte[] decoded;
            done: {
                int keyIndex;
                byte[] source;
                int position;
                int last;
                int current;
                int delta;
                seeded: {
                    Exception innerFailure;
                    if (parity == 0) {
                        int innerMix = counterB + 21;
                        counterA = innerMix % 128;
                        int missing;
                        checked: {
                            switch (innerMix % 2 != 0 ? 1 : 0) {
                                case 0:
                                    {
                                        keyIndex = salt * 7 + 4;
                                        source = keyBytes;
                                        int size = init * 26 + 8;
                                        delta = 116 - cryptKey * 2;
                                        position = 0;
                                        decoded = new byte[size];
                                        last = size - 1;
                                        if (source == null) {
                                            missing = 1;
                                            break checked;
                                        }
                                        break;
                                    }
                                default:
                                    {
                                        keyIndex = (75 >> salt) + 36;
                                        source = keyBytes;
                                        int size = (8 >> init) + 0;
                                        delta = (3 - cryptKey) * 49;
                                        position = 1;
                                        decoded = new byte[size];
                                        last = size + 23;
                                        if (source == null) {
                                            missing = 1;
                                            break checked;
                                        }
                                        break;
                                    }
                            }
                            int tailMix = counterA + 115;
                            counterB = tailMix % 128;
                            if (tailMix % 2 == 0) {}
                            missing = 0;
                            int route;
                            try {
                                int lastMix = counterB + 21;
                                counterA = lastMix % 128;
                                route = lastMix % 2 != 0 ? 86 : 10;
                            } catch (Exception ex) {
                                innerFailure = ex;
                                throw innerFailure;
                            }
                            switch (route) {
                                case 86:
                                    break;
                                default:
                                    {
                                        int filler = 2 % 2;
                                        break;
                                    }
                            }
                        }
                        switch (missing) {
                            case 1:
                                current = last;
                                break seeded;
                            default:
                                break;
                        }
                    } else {
                        int innerMix = counterB + 95;
                        counterA = innerMix % 128;
                        if (innerMix % 2 != 0) {}
                        keyIndex = (7 >>> salt) + 33;
                        source = keyBytes;
                        int size = 107 % init + 67;
                        delta = 85 >> cryptKey + 4;
                        position = 1;
                        decoded = new byte[size];
                        last = size + 48;
                        int present;
                        if (source == null) {
                            present = 0;
                            int tail;
                            try {
                                tail = counterA;
                            } catch (Exception ex) {
                                innerFailure = ex;
                                throw innerFailure;
                            }
                            int tailMix = tail + 117;
                            counterB = tailMix % 128;
                            if (tailMix % 2 == 0) {
                                int filler = 3 / 4;
                            } else {
                                int filler = 2 % 2;
                            }
                        } else {
                            int tailMix = counterB + 25;
                            counterA = tailMix % 128;
                            present = tailMix % 2 != 0 ? 1 : 1;
                        }
                        switch (present) {
                            case 0:
                                current = last;
                                break seeded;
                            default:
                                break;
                        }
                    }
                    // The first byte written is the starting delta itself; after it, each delta is
                    // read from keyBytes at a rising index.
                    decoded[position] = (byte) delta;
                    if (position == last) {
                        break done;
                    }
                    current = delta;
                    position++;
                    delta = source[keyIndex];
                }
                while (true) {
                    // Running value: the new byte is the previous value minus the delta plus 2, so
                    // with current 10 and delta 3 the next byte is 9.
                    current = current + -delta + 2;
                    keyIndex++;
                    int loopMix = counterD + 69;
                    counterC = loopMix % 128;
                    if (loopMix % 2 != 0) {
                        int filler = 2 % 2;
                    }
                    decoded[position] = (byte) current;
                    // Stops after writing position last; when last lies past the array end the
                    // write throws instead.
                    if (position == last) {
                        break;
                    }
                    position++;
                    delta = source[keyIndex];
                }
            }
            int filler = 2 % 2;
            // The String(byte[], int) constructor makes each char from the high byte given and the
            // low eight bits of the byte, so with 0 every byte maps to a char from 0 to 255.
            return new String(decoded, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets {@link #keyBytes} and {@link #keySeed}.
     */
    private static void initKeyBytes() {
        try {
            int noise = 2 % 2;
            int mix = counterB + 39;
            counterA = mix % 128;
            switch (mix % 2 != 0 ? 0 : 1) {
                case 0:
                    break;
                default:
                    {
                        int pad = 2 % 2;
                        break;
                    }
            }
            int variantMix = counterD + 35;
            counterC = variantMix % 128;
            int variant;
            if (variantMix % 2 != 0) {
                variant = 48;
            } else {
                variant = 46;
                int pad = 2 % 2;
            }
            // Both branches replace keyBytes with a new array; keySeed becomes 53 or 54 depending
            // on the parity of variantMix.
            switch (variant) {
                case 46:
                    {
                        keyBytes = new byte[]{};
                        keySeed = 54;
                        int pad = 2 % 2;
                        break;
                    }
                default:
                    {
                        try {
                            keyBytes = new byte[]{};
                            keySeed = 53;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        int tailMix = counterA + 45;
                        counterB = tailMix % 128;
                        switch (tailMix % 2 == 0 ? 0 : 1) {
                            case 1:
                                {
                                    int pad = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                        break;
                    }
            }
            int tail;
            Exception failure;
            try {
                tail = counterD;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            tail += 3;
            int wrapped = tail % 128;
            try {
                counterC = wrapped;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            if (tail % 2 != 0) {}
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills {@link #lookupChars} from the encoded buffer decoded out of {@link #chars}
     * and sets {@link #lastSeed}.
     */
    static void initCharTable() {
        try {
            int noise = 2 % 2;
            int mix = counterA + 107;
            counterB = mix % 128;
            if (mix % 2 == 0) {}
            // The table holds 3137 chars, filled from 6274 bytes read two per char.
            char[] table = new char[3137];
            // The decoded string is encoded with a charset whose name is also decoded, and the
            // bytes are read as chars in big-endian order, the ByteBuffer default; fewer than 6274
            // bytes makes get throw BufferUnderflowException.
            ByteBuffer.wrap(decodeChunk(6274, '\0', 0).intern().getBytes(decodeChunk(10, '\u9ecc', 6274).intern())).asCharBuffer()
                    .get(table, 0, 3137);
            lookupChars = table;
            // Fixed multiplier used by unpackLookup for the position term.
            lastSeed = 373097857093293950L;
            int tailMix = counterA + 7;
            counterB = tailMix % 128;
            switch (tailMix % 2 == 0 ? 1 : 0) {
                case 0:
                    return;
                default:
                    try {
                        ((DatabaseStore) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Resets the shared static state.
    static void initialize() {
        // Sets the multiplier and the source array read by decodeChunk.
        key = 4317223604092907295L;
        chars = new char[]{};
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without being declared; the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash code of the superclass, bypassing any override in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Same undeclared rethrow as rethrow, used by the methods that work with the second set of
        // counters.
        throw (T) thrown;
    }
}
