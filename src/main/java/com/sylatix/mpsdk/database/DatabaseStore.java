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

/**
 * Shared counters below are static, so every instance updates the same values. Writes under
 * "synchronized" methods lock only the instance, not the class.
 */
public final class DatabaseStore extends SecureSessionBase {

    private static final byte[] keyBytes = null;

    /**
     * Most updates below store "x % 128", which keeps a counter in 0..127. The exceptions are
     * lines 64 and 206, which assign other ranges.
     */
    private static int keySeed;
    private static int branchState;
    private static int branchNext;
    private static int stepState;
    private static int stepNext;
    private static int routeState;
    private static int routeNext;
    private static char[] charTable;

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
            // The list is reloaded on every call, so each check sees the current table contents.
            final List<CacheRecord> cache = queryEntries();
            final int size = cache.size();
            // An empty cache can never verify, so it always yields FAILURE whichever counter
            // branch runs.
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
                        byte first = (byte) (keySeed & 0xf);
                        byte second = keyBytes[31];
                        // Reflective calls wrap failures in InvocationTargetException. The catch
                        // below rethrows the wrapped cause so callers see the original exception.
                        Object.class.getMethod(buildName(first, second, second), (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                        return result;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                return result;
            }

            int branch = branchState + 21;
            branchNext = branch % 128;
            boolean success = false;
            int i = 0;
            // The loop stops at the first record that verifies. Any later records are not checked.
            while (i < size) {
                final String name = cache.get(i).getName();
                final String tag = cache.get(i).getTag();
                final String value = cache.get(i).getValue();
                final int counter = cache.get(i).getCounter();
                final int version = cache.get(i).getVersion();
                final String label = cache.get(i).getLabel();
                // The key id bytes are appended as hex text, not raw bytes, so the signed input is
                // a plain string.
                final String keyId = ByteBuffer2.wrap(cache.get(i).getKeyId()).toHexString();
                final byte[] body = cache.get(i).getBody();
                // The field order here (name, value, version, counter, tag, label, key id) defines
                // the verified input. Changing the order makes every stored body fail
                // verification.
                final StringBuilder builder = new StringBuilder().append(name).append(value)
                        .append(String.valueOf(version)).append(String.valueOf(counter)).append(tag).append(label)
                        .append(keyId);
                String signed;
                try {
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
                // The body stored with the record is checked against the bytes of the concatenated
                // fields.
                success = verifyRecord(decodeText(28, '\u3ac5', 283).intern(), body, signed.getBytes());
                if (success) {
                    int step = stepNext + 11;
                    stepState = step % 128;
                    break;
                }
                int check = branchState + 117;
                branchNext = check % 128;
                int pick = routeState + 35;
                routeNext = pick % 128;
                // On an even pick the index advances by 29 instead of 1. The records in between
                // are not verified on that pass.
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
            // Success is returned only when a record verified before the loop ended. Running off
            // the end of the list gives FAILURE.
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
            // Every throwable, checked or not, goes through rethrow so this method declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Load the cached records.
     * @return list of cache records.
     */
    private synchronized List<CacheRecord> queryEntries() {
        try {
            final Cursor cursor = dbHelper.getReadableDatabase().rawQuery(decodeText(42, '\0', 311).intern(), null);
            List<CacheRecord> list = new ArrayList<>();
            boolean hasRows;
            // If moveToFirst fails, the result is an empty list rather than null.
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
                while (!cursor.isAfterLast()) {
                    final CacheRecord rec = new CacheRecord();
                    rec.setName(cursor.getString(cursor.getColumnIndex(decodeText(7, '\0', 200).intern())));
                    // Version is read as a long and narrowed to int, so values outside the int
                    // range wrap.
                    rec.setVersion((int) cursor.getLong(cursor.getColumnIndex(decodeText(3, '\u2951', 207).intern())));
                    rec.setKeyId(cursor.getBlob(cursor.getColumnIndex(decodeText(10, '\0', 210).intern())));
                    rec.setTag(cursor.getString(cursor.getColumnIndex(decodeText(10, '\0', 220).intern())));
                    rec.setValue(cursor.getString(cursor.getColumnIndex(decodeText(13, '\ud295', 230).intern())));
                    // Counter is narrowed from long to int the same way as version.
                    rec.setCounter((int) cursor.getLong(cursor.getColumnIndex(decodeText(17, '\u0cbd', 243).intern())));
                    rec.setLabel(cursor.getString(cursor.getColumnIndex(decodeText(23, '\u03a2', 260).intern())));
                    rec.setBody(cursor.getBlob(cursor.getColumnIndex(decodeText(8, '\uc7b0', 353).intern())));
                    list.add(rec);

                    // Advancing until isAfterLast reads every row exactly once.
                    cursor.moveToNext();
                }
            }
            // The cursor is closed before the counter updates, which do not touch it.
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
            // Callers always receive a list, possibly empty, never null.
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
        // Locks are taken in the order instance, then shared lock. replaceEntries uses instance,
        // dbHelper, lock. Keeping this order avoids lock-order inversions.
        synchronized (this) {
            ensureReady();
            List<String> values;
            synchronized (lock) {
                final SQLiteDatabase db = dbHelper.getReadableDatabase();
                values = new ArrayList<String>();
                final String[] args = { name };
                final Cursor cursor = db.rawQuery(decodeText(72, '\u0b65', 361).intern(), args);
                // With no matching rows the returned list is empty, not null.
                if (cursor.moveToFirst()) {
                    do {
                        values.add(cursor.getString(cursor.getColumnIndex(decodeText(13, '\ud295', 230).intern())));
                    } while (cursor.moveToNext());
                    // The cursor is closed on both the row and no-row paths before returning.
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
                final String[] selectionArgs = { name, String.valueOf(version) };
                final Cursor cursor = read.rawQuery(decodeText(98, '\u1d8b', 433).intern(), selectionArgs);
                // Only the first matching row is used. Further matches for the same name and
                // version are ignored.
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
                    final Cursor cursor = read.rawQuery(decodeText(98, '\0', 531).intern(), selectionArgs);
                    try {
                        // A missing row is an error here, unlike the lookup methods, which return
                        // null.
                        if (!cursor.moveToFirst()) {
                            final String message = decodeChar('\uf536', 0, 31).intern();
                            Throwable error;
                            try {
                                error = (Throwable) Class.forName(buildName((byte) (keyBytes[14] + 1), keyBytes[29],
                                        keyBytes[10])).getDeclaredConstructor(String.class).newInstance(message);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The exception is built reflectively from a String message.
                            // Construction failures surface their underlying cause.
                            throw error;
                        }
                        result = cursor.getInt(cursor.getColumnIndex(decodeText(17, '\u0cbd', 243).intern()));
                    } finally {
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
                final Cursor cursor = read.rawQuery(decodeText(91, '\0', 629).intern(), selectionArgs);
                // Returns the tag column of the first match, or null when nothing matches.
                if (cursor.moveToFirst()) {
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
            // The deletes and saves below share one transaction, so a reader never sees the old
            // entries removed without the new ones added.
            super.beginTransaction();
            synchronized (dbHelper) {
                synchronized (lock) {
                    final SQLiteDatabase write = dbHelper.getWritableDatabase();
                    // A null thawed list skips deletion. The records list has no such check, so it
                    // must be non-null.
                    if (thawed != null) {
                        for (final String keyId : thawed) {
                            // Deleting before saving lets a saved record reuse a key id that is
                            // being replaced.
                            deleteEntry(newBaseName, keyId, write);
                        }
                    }
                    for (final PaymentRecord rec : records) {
                        saveRecord(newBaseName, rec.getCardNumber(), rec.getStatus(), rec.getCode(), rec.getMessage(),
                                rec.getPayload(), deleteBaseName, write);
                    }
                }
            }
            super.endTransaction();
            // Readiness is checked again after the write, under the same instance lock.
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
            int step = stepState + 17;
            stepNext = step % 128;
            if (step % 2 != 0) {
                int branch = branchState + 39;
                branchNext = branch % 128;
            }
            int route = routeState + 115;
            routeNext = route % 128;
            final String selection = decodeChar('\0', 31, 35).intern();
            final String[] args = {
                    baseName, value
            };
            // Counting first returns early when nothing matches, so no statement is compiled in
            // that case.
            final long count = DatabaseUtils.queryNumEntries(db, decodeText(28, '\0', 720).intern(), selection, args);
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
            // The delete binds the same two arguments, base name then value, as the count query.
            int rowsDeleted = sql.executeUpdateDelete();
            // Bindings are cleared after execution so the bound values are not kept on the
            // statement.
            sql.clearBindings();
            // The count above was non-zero, so deleting no rows means the table changed in
            // between. That case is reported as a ServiceException.
            if (rowsDeleted == 0) {
                throw new ServiceException(decodeChar('\u2919', 66, 29).intern());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
