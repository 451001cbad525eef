package com.sylatix.cardstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sylatix.secure.keystore.KeyBundle;
import com.sylatix.cardrecords.CardRecordFactory;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.ComponentMarker;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import com.sylatix.mpsdk.dates.ExpiryDates;
import com.sylatix.mpsdk.session.store.ComponentHolder;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Database upgrade step that rebuilds the card and key tables: it reads the old rows, re-encrypts
 * the key material with the device-id hash, writes new records, then runs the schema statements.
 */
public final class CardRecordUpdater implements DatabaseUpgrade {
    private static int decodeIndex;

    private static int decodeCount;

    private static char decodeMask;

    private static final byte[] encodedBytes = null;

    private static long decodeSeed;

    private static char[] altCharTable;

    private static long altTableKey;

    // Control-flow counters, advanced along most paths of this class.
    private static int flowCounter;

    private static int flowCursor;

    private static int guardCounter;

    private static int guardCursor;

    private static int checkCounter;

    private static int checkCursor;

    private static char[] charTable;

    private static long charTableKey;

    private DeviceIdCipher cardSource;

    private ProfileVersion cardVersion;

    private CryptoProvider callback;

    private final ComponentMarker componentMarker;

    private final CipherConfig keyProvider;

    private HashMap<String, String> fieldNameMap;

    static {
        // Any failure in static setup is passed through rethrow, so class loading fails instead of
        // leaving charTable unset.
        try {
            flowCounter = 0;
            flowCursor = 1;
            initCounters();
            guardCounter = 0;
            guardCursor = 1;
            initialize();
            initTables();
            checkCounter = 0;
            checkCursor = 1;
            char[] cs = new char[3592];
            ByteBuffer.wrap(transformString(0, decodeTableString(4, '\u463d', 0).intern(), '\0', decodeTableString(7184, '\u85cf', 4).intern(),
                    decodeTableString(4, '\u7ca8', 7188).intern()).intern()
                    .getBytes(transformString(0, decodeTableString(4, '\u463d', 0).intern(), '\0', decodeTableString(10, '\ubb8d', 7192).intern(),
                    decodeTableString(4, '\0', 7202).intern()).intern())).asCharBuffer().get(cs, 0, 3592);
            // charTable must be assigned before any string lookup runs.
            charTable = cs;
            charTableKey = -6466161861852139772L;
            int step = flowCursor + 49;
            flowCounter = step % 128;
            int guard = guardCursor + 11;
            guardCounter = guard % 128;
            if (guard % 2 != 0) {
                int next = flowCounter + 9;
                flowCursor = next % 128;
            } else {
                int next = flowCounter + 47;
                flowCursor = next % 128;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only the component and cipher config are captured here; cardSource and callback are set per
     * upgrade call, because they need the Context and CryptoProvider.
     */
    public CardRecordUpdater(CipherConfig config) {
        this.componentMarker = ComponentHolder.getComponent();
        this.keyProvider = config;
        this.fieldNameMap = new HashMap<>();
    }

    @Override
    public final void upgrade(SQLiteDatabase db, Context context, CryptoProvider callback) {
        try {
            // cardSource must exist before migrateKeys, which encrypts blobs with its device-id
            // hash.
            this.cardSource = new DeviceIdCipher(context, this.keyProvider, callback);
            this.callback = callback;
            Cursor query = db.rawQuery(decodeString(0, 72, (char) 0).intern(), null);
            // The close and the statement at 145 run only when this query returned at least one
            // row.
            if (query.moveToFirst()) {
                while (true) {
                    String string = query.getString(query.getColumnIndex(decodeString(72, 7, (char) 0).intern()));
                    String string2 = query.getString(query.getColumnIndex(decodeString(79, 22, '\ua372').intern()));
                    // a row whose two values are equal gets a random identifier instead
                    if (string.equals(string2)) {
                        int guard = guardCursor + 83;
                        guardCounter = guard % 128;
                        string2 = UUID.randomUUID().toString();
                        int step = flowCounter + 79;
                        flowCursor = step % 128;
                    }
                    // A duplicate first value overwrites the earlier mapping, so the last row
                    // wins.
                    this.fieldNameMap.put(string, string2);
                    if (!query.moveToNext()) {
                        int step = flowCursor + 73;
                        flowCounter = step % 128;
                        int guard = guardCursor + 79;
                        guardCounter = guard % 128;
                        if (guard % 2 != 0) {
                            int next = flowCounter + 25;
                            flowCursor = next % 128;
                        } else {
                            int next = flowCounter + 91;
                            flowCursor = next % 128;
                        }
                        query.close();
                        db.execSQL(decodeString(101, 49, (char) 0).intern());
                        break;
                    }
                }
            }
            // Key rows are read fully into memory before the statement at 162 runs, because that
            // statement may change the table being read.
            query = db.rawQuery(decodeString(150, 49, (char) 0).intern(), null);
            List<KeyRecord> localMap = new LinkedList<>();
            if (query.moveToFirst()) {
                do {
                    String keyId = query.getString(query.getColumnIndex(decodeString(79, 22, '\ua372').intern()));
                    String keyText = query.getString(query.getColumnIndex(decodeString(199, 29, '\u8bf4').intern()));
                    String keyValue = query.getString(query.getColumnIndex(decodeString(228, 10, '\ue90a').intern()));
                    KeyRecord record = new KeyRecord(keyId, query.getInt(query.getColumnIndex(decodeString(238, 3, '\uf904').intern())), keyText, keyValue);
                    localMap.add(record);
                } while (query.moveToNext());
            }
            query.close();
            db.execSQL(decodeString(241, 57, '\uc254').intern());
            // migrateKeys depends on fieldNameMap being filled above and on the key list read just
            // before.
            this.migrateKeys(db, localMap);
            // prepareTables runs after the key migration, so the new rows are already written when
            // tables are prepared.
            this.prepareTables(db);

            String firstStatement = decodeString(1287, 64, (char) 0).intern();
            String secondStatement = decodeString(1351, 68, '\ud2ea').intern();
            db.execSQL(firstStatement);
            db.execSQL(secondStatement);
            // With no mapped identifiers there are no card rows to rewrite, so this step is
            // skipped.
            if (!fieldNameMap.isEmpty()) {
                int step = flowCursor + 3;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    int guard = guardCounter + 16;
                    guardCursor = guard - 7885;
                } else {
                    int guard = guardCounter + 99;
                    guardCursor = guard % 128;
                }

                Cursor localObject = db.rawQuery(decodeString(1419, 50, (char) 18147).intern(), null);
                // With no rows the cursor is only closed; updateCardRows runs only when at least
                // one row exists.
                if (!localObject.moveToFirst()) {
                    int guard = guardCounter + 49;
                    guardCursor = guard % 128;
                    int check = checkCursor + 71;
                    checkCounter = check % 128;
                    if (check % 2 == 0) {
                        int next = flowCursor + 23;
                        flowCounter = next % 128;
                    }
                    localObject.close();
                    int recheck = checkCounter + 57;
                    checkCursor = recheck % 128;
                    if (recheck % 2 == 0) {
                        int next = flowCounter + 35;
                        flowCursor = next % 128;
                    }
                } else {
                    int next = flowCursor + 121;
                    flowCounter = next % 128;
                    int guard = guardCounter + 45;
                    guardCursor = guard % 128;

                    this.updateCardRows(db, localObject);
                }
            }

            db.execSQL(decodeString(1469, 18, '\u1c8e').intern());
            db.execSQL(decodeString(1487, 145, '\u67be').intern());
            db.execSQL(decodeString(1632, 167, (char) 0).intern());
            db.execSQL(decodeString(1799, 33, '\u0356').intern());
            db.execSQL(decodeString(1832, 208, '\uba55').intern());
            db.execSQL(decodeString(2040, 173, (char) 0).intern());
            db.execSQL(decodeString(2213, 40, (char) 0).intern());
            db.execSQL(decodeString(2253, 7, '\u3d20').intern());

            // finishUpdate runs last, after every schema statement above has succeeded.
            this.finishUpdate(db);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns old key rows into KeyBundles, writes new card records built from them, then rewrites
     * the non-UNUSED key records from keys.
     */
    private void migrateKeys(SQLiteDatabase db, List<KeyRecord> keys) {
        try {
            List<KeyBundle> v2 = new LinkedList<>();

            // When fieldNameMap is empty no rows are read, so v2 stays empty and the method
            // returns after the two statements.
            if (!fieldNameMap.isEmpty()) {
                int step = flowCounter + 13;
                flowCursor = step % 128;

                Cursor cursor = db.rawQuery(decodeString(298, 109, (char) 64349).intern(), null);
                boolean readRows;
                if (!cursor.moveToFirst()) {
                    int guard = guardCounter + 55;
                    guardCursor = guard % 128;
                    readRows = false;
                } else {
                    int guard = guardCounter + 107;
                    guardCursor = guard % 128;
                    if (guard % 2 == 0) {
                        int next = flowCursor + 41;
                        flowCounter = next % 128;
                        readRows = false;
                    } else {
                        int next = flowCounter + 23;
                        flowCursor = next % 128;
                        readRows = true;
                    }
                }

                // This path runs the same two statements as the normal path at 298 and then
                // returns, so no records are inserted.
                if (!readRows) {
                    int check = checkCounter + 93;
                    checkCursor = check % 128;
                    if (check % 2 == 0) {
                        int next = flowCounter + 67;
                        flowCursor = next % 128;
                    }
                    cursor.close();
                    db.execSQL(decodeString(440, 30, (char) 0).intern());
                    db.execSQL(decodeString(470, 183, (char) 0).intern());
                    return;
                }

                while (true) {
                    try {
                        // Four of the blobs are encrypted with the device-id hash before bundling;
                        // the other blobs and both strings are copied as read.
                        v2.add(new KeyBundle(cursor.getString(cursor.getColumnIndex(decodeString(3021, 6, (char) 0).intern())), cursor.getBlob(cursor.getColumnIndex(decodeString(3027, 8, '\u7dbf').intern())), DeviceIdCipher.encrypt(cursor.getBlob(cursor.getColumnIndex(decodeString(3035, 10, (char) 0).intern())), cardSource.getDeviceIdHash()), DeviceIdCipher.encrypt(cursor.getBlob(cursor.getColumnIndex(decodeString(3045, 9, '\ub03e').intern())), cardSource.getDeviceIdHash()), DeviceIdCipher.encrypt(cursor.getBlob(cursor.getColumnIndex(decodeString(3054, 10, (char) 0).intern())), cardSource.getDeviceIdHash()), DeviceIdCipher.encrypt(cursor.getBlob(cursor.getColumnIndex(decodeString(3064, 9, (char) 0).intern())), cardSource.getDeviceIdHash()), cursor.getBlob(cursor.getColumnIndex(decodeString(3073, 3, (char) 0).intern())), cursor.getBlob(cursor.getColumnIndex(decodeString(238, 3, '\uf904').intern())), cursor.getBlob(cursor.getColumnIndex(decodeString(3076, 4, '\u6b0a').intern())), cursor.getString(cursor.getColumnIndex(decodeString(72, 7, (char) 0).intern()))));
                    } catch (GeneralSecurityException | FallbackException fe) {
                        // the method invoked on the caught exception is named by a decoded string
                        try {
                            Throwable.class.getMethod(decodeMethodName((short) 0, (byte) -1, 0), null)
                                    .invoke(fe, null);
                        } catch (Throwable reflectionError) {
                            // A reflective call wraps the thrown error in
                            // InvocationTargetException; its cause is thrown unwrapped, and the
                            // wrapper is thrown only when there is no cause.
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                int next = flowCursor + 95;
                                flowCounter = next % 128;
                                throw cause;
                            }
                            int next = flowCounter + 45;
                            flowCursor = next % 128;
                            throw reflectionError;
                        }
                    }

                    if (!cursor.moveToNext()) {
                        int next = flowCounter + 91;
                        flowCursor = next % 128;
                        int guard = guardCounter + 41;
                        guardCursor = guard % 128;
                        // The cursor is closed only after the last row has been read.
                        cursor.close();
                        break;
                    }
                    int guard = guardCursor + 9;
                    guardCounter = guard % 128;
                }
            }

            // These two statements run only after all rows have been read into v2, because the
            // records are built from v2 rather than from the cursor.
            db.execSQL(decodeString(440, 30, (char) 0).intern());
            db.execSQL(decodeString(470, 183, (char) 0).intern());

            try {
                // With no bundles, the key list passed in is also left unprocessed.
                if (v2.isEmpty()) {
                    int step = flowCursor + 57;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        guardCounter = guardCursor % 10 >>> -103;
                    } else {
                        int guard = guardCursor + 3;
                        guardCounter = guard % 128;
                    }
                    return;
                }

                for (CardDataSource request : CardRecordFactory.createRecords(v2, this.keyProvider.getConfigKey())) {
                    int atcValue;
                    // The ATC is left-padded by taking the tail of a fixed prefix. For ATC 26,
                    // toHexString gives "1a" (length 2), so the prefix is kept from index 2
                    // onward. A hex string longer than the prefix makes substring throw.
                    String atc = Integer.toHexString(atcValue = request.getAtc());
                    String str2 = decodeString(653, 4, (char) 0).intern().substring(atc.length()) + atc;
                    // The record key is the mapped identifier, the padded ATC and a fixed suffix;
                    // a PAN missing from the map contributes "null".
                    String str3 = this.fieldNameMap.get(request.getPan()) + str2 + decodeString(657, 6, '\u9a37').intern();
                    byte[] cardRecord = this.keyProvider.buildRecord(str3, request.getCvc3Data(), request.getAfl(), request.getAuthData(), request.getUnpredictableNumber(), request.getCiac(), request.getIccData(), request.getAip(), request.getCryptogram(), atcValue, request.getCdol());
                    int statusCode = SingleUseKeyStatus.Status.UNUSED.getValue();
                    // Each new record's date field is built from the current time at insert.
                    String expiryDate = ExpiryDates.formatDate(new Date(System.currentTimeMillis()));
                    // insertRecord returns -1 when the insert fails, and the whole migration is
                    // then aborted.
                    if (this.insertRecord(db, atcValue, str3, cardRecord, this.fieldNameMap.get(request.getPan()), statusCode, expiryDate) == -1L) {
                        throw new ServiceException(decodeString(663, 29, (char) 7782).intern());
                    }
                }

                int step = flowCursor + 29;
                flowCounter = step % 128;
                Iterator<KeyRecord> iterator = keys.iterator();
                if (step % 2 != 0) {
                    // dereferences null on purpose and so throws NullPointerException
                    int length = ((Object[]) null).length;
                }

                while (iterator.hasNext()) {
                    int check = checkCounter + 95;
                    checkCursor = check % 128;

                    KeyRecord keyRecord = iterator.next();
                    // Only keys whose status is not UNUSED are rewritten, each keeping its own
                    // status and value.
                    if (keyRecord.getStatus() != SingleUseKeyStatus.Status.UNUSED.getValue()) {
                        int version;
                        String atc = Integer.toHexString(version = keyRecord.getVersion());
                        String str5 = decodeString(653, 4, (char) 0).intern().substring(atc.length()) + atc;
                        String str6 = keyRecord.getKeyId() + str5 + decodeString(657, 6, '\u9a37').intern();
                        // Key-only records have no card data, so each data field is a one-byte
                        // array; only the key string and version carry meaning.
                        byte[] keyRecordData = keyProvider.buildRecord(str6,
                                new byte[1], new byte[1], new byte[1], new byte[1], new byte[1], new byte[1], new byte[1], new byte[1], version, new byte[1]);
                        long insertKey = insertRecord(db, version, str6, keyRecordData, keyRecord.getKeyId(), keyRecord.getStatus(), keyRecord.getValue());
                        if (insertKey == -1L) {
                            throw new ServiceException(decodeString(663, 29, (char) 7782).intern());
                        }
                    }

                    int recheck = checkCounter + 89;
                    checkCursor = recheck % 128;
                    if (recheck % 2 != 0) {
                        int next = flowCounter + 61;
                        flowCursor = next % 128;
                    }
                }
                return;
            } catch (GeneralSecurityException e) {
                throw new ServiceException(decodeString(663, 29, (char) 7782).intern());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
