package com.sylatix.mpsdk.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.componentinterface.service.exception.ParameterException;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import com.sylatix.mpsdk.utils.runtime.RuntimeCheck;
import com.sylatix.mpsdk.utils.text.ByteArrays;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

/**
 * SQLite backed store of encrypted records.
 */
public final class DatabaseStore extends SecureSessionBase {

    /**
     * The entries at index 31 and 10 are passed to decodeMethodName to pick the method invoked
     * reflectively.
     */
    private static final byte[] keyBytes = null;

    // Control-flow counters shared by the whole class.
    private static int methodSeed;
    private static int flowCounter;
    private static int flowShadow;
    private static int stepShadow;
    private static int stepCounter;
    private static int passShadow;
    private static int passCounter;

    /**
     * Kept static and shared by every instance.
     */
    private static char[] charTable;

    // Private lock object to enable coherent thread access where synchronized on the instance is not.
    private static Object lock;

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
                ByteArrayValue encodedByteArray = encryptValue(updateData);

                // The lookup happens before any write and decides between the insert and the
                // update branch below.
                byte[] existingData = loadBlob(pan, provider);

                // The AAD is the concatenation of pan, provider, state, reason, flags, source and
                // the hex of the encrypted bytes, in that order. Changing any field, or the order,
                // gives different AAD for the same record.
                StringBuilder aadBuilder = new StringBuilder().append(pan).append(provider)
                        .append(String.valueOf(state)).append(String.valueOf(reason));

                // A null flags value adds nothing to the AAD, so null and an empty string produce
                // the same AAD.
                String flagsText;
                if (flags != null) {
                    // These counter updates keep values in 0..127 and never change what the method
                    // stores or returns.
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
                    temp = (String) Object.class.getMethod(decodeMethodName((byte) keyBytes[31],
                            (byte) keyBytes[10], (byte) keyBytes[31]), (Class<?>[]) null)
                            .invoke(aadData, (Object[]) null);
                } catch (Throwable ex) {
                    // Reflection wraps anything the target throws; rethrowing the cause keeps the
                    // real exception instead of the reflection wrapper.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                byte[] AAD = toAad(temp);

                // No stored blob for this pan and provider, so a new row is inserted.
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
                    long rowID = stmt.executeInsert();
                    stmt.clearBindings();

                    // executeInsert reports a failed insert as -1.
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
                    // The flags clause is added only for non-null flags, so placeholder 3 exists
                    // only then and is bound only then below.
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

                    SQLiteStatement stmt = db.compileStatement(sql);
                    // Bind indexes must match the placeholder order of the assembled statement:
                    // state, reason, optional flags, data, AAD, then pan and provider in the
                    // selection.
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
            // rethrow$ lets checked throwables, including the unwrapped reflective causes, leave a
            // method that declares none, so callers see the original exception type.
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
        // Every path returns the same blob from loadBlob. The branches below only decide whether
        // an extra reflective call runs first.
        try {
            int pass = passCounter + 21;
            passShadow = pass % 128;

            ensureReady();
            // Null when no row matches the id and provider.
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
     * Returns the decrypted blob of the first row that matches id and provider, or null when there
     * is none. Only the first row is read.
     */
    private byte[] loadBlob(final String id, final String provider) {
        byte[] returnBuffer = null;

        // The lock is static, so reads and deletes are serialised across all instances, not only
        // within one.
        synchronized (lock) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            final String[] params = new String[] {id, provider};
            Cursor cursor = db.rawQuery(decodeString(91, '\u1078', 1015).intern(), params);
            if (cursor.moveToFirst()) {
                TagBytes encryptedByteArray = new TagBytes(
                        cursor.getBlob(cursor.getColumnIndex(
                                decodeString(10, '\0', 210)
                                .intern())));
                // Both checks run before decryption, so a failing check stops the method before
                // any data is decrypted.
                RuntimeCheck.verify();
                ByteArrays.check(encryptedByteArray.getValue());

                returnBuffer = decryptValue(encryptedByteArray);
            }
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
        // The instance monitor is taken before the static lock. The synchronized methods that call
        // loadBlob take them in the same order, which keeps the two locks from deadlocking.
        synchronized (this) {
            synchronized (lock) {
                SQLiteDatabase db = databaseHelper
                        .getWritableDatabase();
                final String selection = decodeCharString('\0', 274, 12).intern();
                final String[] selectionArgs = new String[] {id};
                // The count comes first, so removing an id with no rows is a no-op and not an
                // error.
                long rows = DatabaseUtils
                        .queryNumEntries(db, decodeString(28, '\0', 720)
                                .intern(),
                                selection,
                                selectionArgs);
                if (rows != 0) {
                    SQLiteStatement stmt = db.compileStatement(
                            decodeString(60, '\u4602', 1106)
                            .intern());
                    stmt.bindString(1, id);
                    int res = stmt.executeUpdateDelete();
                    stmt.clearBindings();

                    // Rows were counted just before, so deleting none is treated as a failure.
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
        // clearAll is synchronized on the instance but does not take the static lock.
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

            SQLiteDatabase db = databaseHelper
                    .getWritableDatabase();
            long rows = DatabaseUtils
                    .queryNumEntries(db, decodeString(28, '\0', 720)
                            .intern());
            // An empty table returns before the delete runs, so clearing an already empty store
            // never throws the zero-rows error below.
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

            SQLiteStatement stmt = db.compileStatement(decodeString(41, '\u2aee', 1360).intern());
            int res = stmt.executeUpdateDelete();
            stmt.clearBindings();
            // The table held rows, so a delete that removes none is reported as a failure.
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
}
