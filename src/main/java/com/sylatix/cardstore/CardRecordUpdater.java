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
import android.database.sqlite.SQLiteStatement;
import com.sylatix.text.codec.StringCodec;
import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.secure.keystore.AccountRecord;
import com.sylatix.secure.keystore.CryptoEnvelope;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import java.util.ArrayList;
import java.util.Arrays;
import com.sylatix.secure.keystore.CardIndex;
import com.sylatix.secure.keystore.CardPosition;
import com.sylatix.cardrecords.PaymentCardData;
import com.sylatix.text.codec.adapter.ReflectiveCodec;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import app.core.ArrayMixer;
import app.core.StringCipher;

/**
 * Database upgrade step that rebuilds the card and key tables: it reads the old rows, re-encrypts
 * the key material with the device-id hash, writes new records, then runs the schema statements.
 */
/**
 * Moves stored card rows to a new layout during a database upgrade. Rows are read into memory
 * before their tables are dropped and recreated, so the read must always come before the schema
 * statements.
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
            initCipherState();
            guardCounter = 0;
            guardCursor = 1;
            initialize();
            initByteTable();
            checkCounter = 0;
            checkCursor = 1;
            char[] cs = new char[3592];
            ByteBuffer.wrap(transformString(0, decodeChars(4, '\u463d', 0).intern(), '\0', decodeChars(7184, '\u85cf', 4).intern(),
                    decodeChars(4, '\u7ca8', 7188).intern()).intern()
                    .getBytes(transformString(0, decodeChars(4, '\u463d', 0).intern(), '\0', decodeChars(10, '\ubb8d', 7192).intern(),
                    decodeChars(4, '\0', 7202).intern()).intern())).asCharBuffer().get(cs, 0, 3592);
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
                            Throwable.class.getMethod(decodeBytes((short) 0, (byte) -1, 0), null)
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
                    if (this.insertCardRow(db, atcValue, str3, cardRecord, this.fieldNameMap.get(request.getPan()), statusCode, expiryDate) == -1L) {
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
                        long insertKey = insertCardRow(db, version, str6, keyRecordData, keyRecord.getKeyId(), keyRecord.getStatus(), keyRecord.getValue());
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
    private DeviceIdCipher deviceCipher;
    private static int counter;
    private static int indexCounter;
    private static int stateTempThree;
    private static int stateTempFour;
    private static int sizeCounter;
    private static int stateTempSix;

    /**
     * Inserts one card row and returns the new row id, which is -1 if the insert fails. Binding
     * positions 1 to 6 must match the placeholder order of the compiled statement. The key blob is
     * unwrapped by deviceCipher before it is stored, so callers pass it still wrapped.
     */
    private long insertCardRow(SQLiteDatabase db, int recordVersion, String name, byte[] encryptedKeyBlob, String savedFlag, int cardVersion, String blobString) {
        try {
            int step = stateTempThree + 41;
            stateTempFour = step % 128;
            if (step % 2 == 0) {
                int inner = counter + 37;
                indexCounter = inner % 128;
            }
            step = sizeCounter + 119;
            stateTempSix = step % 128;
            SQLiteStatement stmt = db.compileStatement(decodeString(692, 102, '\0').intern());
            stmt.bindString(1, savedFlag);
            stmt.bindString(2, name);
            stmt.bindLong(3, cardVersion);
            stmt.bindLong(4, recordVersion);
            stmt.bindString(5, blobString);
            stmt.bindBlob(6, deviceCipher.unwrap(encryptedKeyBlob).getData());
            // Any unwrap failure above is thrown before the insert runs, so no partial row is
            // written.
            long newRowId = stmt.executeInsert();
            // Clearing the bindings keeps values from leaking into a later reuse of the statement.
            stmt.clearBindings();
            step = stateTempFour + 105;
            stateTempThree = step % 128;
            if (step % 2 == 0) {
                int inner = indexCounter + 81;
                counter = inner % 128;
            }
            step = sizeCounter + 63;
            stateTempSix = step % 128;
            if (step % 2 != 0) {
                int inner = indexCounter + 31;
                counter = inner % 128;
            }
            return newRowId;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown without being declared, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }


    /**
     * Rebuilds the card table. All rows are copied into savedRecords first, then both tables are
     * recreated, then each record is re-encrypted and inserted. If fieldNameMap is empty, nothing
     * is read and the tables are still recreated, which leaves them empty.
     */
    private void rebuildCardRows(SQLiteDatabase db) {
        try {
            int step;
            List<AccountRecord> savedRecords = new ArrayList<AccountRecord>();
            if (!fieldNameMap.isEmpty()) {
                step = indexCounter + 83;
                counter = step % 128;
                step = stateTempFour + 13;
                stateTempThree = step % 128;
                step = stateTempSix + 45;
                sizeCounter = step % 128;
                Cursor cursor = db.rawQuery(decodeString(794, 98, '\u1e74').intern(), null);
                // An empty result still recreates the tables, then returns early because there is
                // nothing to re-insert.
                if (!cursor.moveToFirst()) {
                    step = sizeCounter + 47;
                    stateTempSix = step % 128;
                    cursor.close();
                    db.execSQL(decodeString(932, 43, '\0').intern());
                    db.execSQL(decodeString(975, 199, '\ub59a').intern());
                    return;
                }
                do {
                    String cardId = cursor.getString(cursor
                            .getColumnIndex(decodeString(72, 7, '\0').intern()));
                    String cardName = cursor.getString(cursor
                            .getColumnIndex(decodeString(228, 10, '\ue90a').intern()));
                    String nickName = cursor.getString(cursor
                            .getColumnIndex(decodeString(3080, 6, '\u8dad').intern()));
                    String creditCardIssuer = cursor.getString(cursor
                            .getColumnIndex(decodeString(3086, 7, '\0').intern()));
                    byte[] keyBlob = cursor.getBlob(cursor.getColumnIndex(decodeString(3093, 14, '\0').intern()));
                    byte[] pinBlob = cursor.getBlob(cursor.getColumnIndex(decodeString(3107, 9, '\0').intern()));
                    savedRecords.add(new AccountRecord(cardId, cardName, nickName, creditCardIssuer, keyBlob, pinBlob));
                } while (cursor.moveToNext());
                // The cursor is closed before the tables are dropped, so nothing still reads from
                // them.
                cursor.close();
                step = stateTempFour + 119;
                stateTempThree = step % 128;
            }
            // These two statements must stay in this order, and they run on both the empty-map
            // path and the copied-rows path.
            db.execSQL(decodeString(932, 43, '\0').intern());
            db.execSQL(decodeString(975, 199, '\ub59a').intern());
            if (!savedRecords.isEmpty()) {
                step = stateTempSix + 55;
                sizeCounter = step % 128;
                if (step % 2 == 0) {
                    int inner = indexCounter + 89;
                    counter = inner % 128;
                }
                Iterator<AccountRecord> iterator = savedRecords.iterator();
                while (iterator.hasNext()) {
                    AccountRecord record = iterator.next();
                    // Split the stored track blob into its fixed-size fields
                    byte[] saveKeyBlob = record.getTrack();
                    // Layout of the track blob: bytes 0 to 16 (17 bytes), 17 to 20 (4), then the
                    // single bytes at 21, 22 and 23, then 24 to 29 (6), then 30 to 32 (3). A blob
                    // shorter than 24 bytes throws on the single-byte reads. A blob of 24 to 32
                    // bytes gets zero padding from copyOfRange in the trailing fields.
                    byte[] oldLastFour = Arrays.copyOfRange(saveKeyBlob, 0, 17);
                    byte[] oldIv = Arrays.copyOfRange(saveKeyBlob, 17, 21);
                    byte oldTrackLength = saveKeyBlob[21];
                    byte oldTrackEncryption = saveKeyBlob[22];
                    byte oldTip = saveKeyBlob[23];
                    byte[] oldEncryptedTrack = Arrays.copyOfRange(saveKeyBlob, 24, 30);
                    byte[] oldChecksum = Arrays.copyOfRange(saveKeyBlob, 30, 33);
                    // The first 17 bytes are hex-encoded in upper case. This gives 34 characters
                    // that become the envelope's identifying string.
                    String trackString = StringCodec.toEncodedString(oldLastFour).toUpperCase();
                    boolean oldTrackType;
                    if (oldTrackEncryption != 1) {
                        step = stateTempThree + 81;
                        stateTempFour = step % 128;
                        // Here the flag follows the parity of the shared counter
                        oldTrackType = step % 2 == 0;
                        step = sizeCounter + 115;
                        stateTempSix = step % 128;
                        if (step % 2 != 0) {
                            int inner = indexCounter + 75;
                            counter = inner % 128;
                            if (inner % 2 == 0) {
                                int shifted = stateTempThree >> 95;
                                stateTempFour = shifted * 14858;
                            } else {
                                int shifted = stateTempThree + 63;
                                stateTempFour = shifted % 128;
                            }
                        }
                    } else {
                        step = stateTempFour + 47;
                        stateTempThree = step % 128;
                        if (step % 2 == 0) {
                            int inner = indexCounter + 47;
                            counter = inner % 128;
                        }
                        oldTrackType = true;
                    }
                    boolean oldAnswered;
                    // Only the exact value 1 sets oldAnswered. Any other byte, including 0 or a
                    // negative value, counts as false.
                    if (oldTip == 1) {
                        step = indexCounter + 103;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            int inner = stateTempSix + 25;
                            sizeCounter = inner % 128;
                        } else {
                            int inner = stateTempSix - 58;
                            sizeCounter = inner >>> -2;
                        }
                        oldAnswered = true;
                    } else {
                        oldAnswered = false;
                    }
                    CryptoEnvelope oldEnvelope = new CryptoEnvelope(trackString, oldIv, oldEncryptedTrack, oldChecksum, oldTrackLength, oldTrackType, oldAnswered);
                    // The account name must parse as a long. Otherwise NumberFormatException
                    // aborts the whole rebuild, after the tables have already been recreated.
                    long cardVersion = Long.parseLong(record.getAccountName());

                    // Takes characters 1 to 3 of the upper-case tag string. For example, a tag
                    // string "A123F" yields "123", which becomes 123. The tag must encode to at
                    // least 4 characters, and those three must be decimal digits.
                    String formDataDate = ByteBlock.copyOf(oldEnvelope.getTag()).toUpperString().substring(1, 4);

                    // fieldNameMap.get returns null for an account id with no entry. That null is
                    // passed on here and also bound at position 1 below.
                    byte[] encryptedKey = keyProvider.encryptRecord(
                            fieldNameMap.get(record.getAccountId()),
                            oldEnvelope.getData(),
                            cardVersion,
                            Long.parseLong(StringCodec.toEncodedString(oldEnvelope.getIv()).toUpperCase()),
                            Integer.parseInt(formDataDate),
                            oldEnvelope.getVersion(),
                            record.getPinBlock());

                    // The freshly encrypted key is unwrapped before storage, the same way
                    // insertCardRow handles its blob.
                    ByteArrayValue encryptedKeyValue = deviceCipher.unwrap(encryptedKey);

                    SQLiteStatement stmt = db.compileStatement(decodeString(1174, 113, '\ucc69').intern());
                    stmt.bindString(1, fieldNameMap.get(record.getAccountId()));
                    stmt.bindString(2, StringCodec.toEncodedString(record.getPinBlock()).toUpperCase());
                    stmt.bindBlob(3, encryptedKeyValue.getData());
                    stmt.bindString(4, record.getAccountName());
                    long newRowId = stmt.executeInsert();
                    stmt.clearBindings();
                    // executeInsert returns -1 on failure. This throws, which stops the loop, so
                    // records after a failed one are not inserted.
                    if (newRowId == -1L) {
                        throw new ServiceException(decodeString(663, 29, '\u1e66').intern());
                    }
                }
            }
            step = counter + 69;
            indexCounter = step % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Re-wraps each legacy storage key in three steps: encrypt it with the Android id bytes,
     * unwrap it with the ICC keys, then unwrap it with deviceCipher. The result is written back to
     * the matching row, and the legacy schema statements run after the loop. If the query returns
     * no rows, the method returns before any of those schema statements.
     */
    private void migrateLegacyCards(SQLiteDatabase db) {
        try {
            int step = stateTempThree + 45;
            stateTempFour = step % 128;
            step = stateTempSix + 115;
            sizeCounter = step % 128;
            Cursor cursor;
            // Which query runs depends on the parity of the shared static counters. Both branches
            // close the cursor and return when it is empty.
            if (step % 2 != 0) {
                cursor = db.rawQuery(decodeString(13677, 5, '\u354f').intern(), null);
                if (!cursor.moveToFirst()) {
                    step = stateTempFour + 103;
                    stateTempThree = step % 128;
                    cursor.close();
                    return;
                }
            } else {
                cursor = db.rawQuery(decodeString(2260, 57, '\u354f').intern(), null);
                if (!cursor.moveToFirst()) {
                    step = indexCounter + 63;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        int shifted = stateTempThree >>> 49;
                        stateTempFour = shifted + 5107;
                    } else {
                        int shifted = stateTempThree + 53;
                        stateTempFour = shifted % 128;
                    }
                    cursor.close();
                    return;
                }
            }
            do {
                String cardNumber = cursor.getString(cursor
                        .getColumnIndex(decodeString(2317, 15, '\0').intern()));
                byte[] localKeyEncryptedStorageKey = cursor.getBlob(cursor
                        .getColumnIndex(decodeString(2332, 16, '\u94b0').intern()));
                ByteBlock.copyOf(localKeyEncryptedStorageKey);

                // Each row is handled inside its own try, so a crypto failure on one row is
                // handled there instead of ending the loop directly.
                try {
                    byte[] androidKeyEncryptedStorageKey = DeviceIdCipher.encrypt(localKeyEncryptedStorageKey,
                            deviceCipher.getAndroidIdBytes());

                    ByteBlock.copyOf(androidKeyEncryptedStorageKey);

                    ByteArrayValue deviceEncryptedStorageKey = keyProvider.getIccKeys().unwrap(androidKeyEncryptedStorageKey);

                    ByteBlock.copyOf(deviceEncryptedStorageKey.getData());

                    ByteArrayValue deviceDecryptedStorageKey = deviceCipher.unwrap(deviceEncryptedStorageKey.getData());

                    ByteBlock.copyOf(deviceDecryptedStorageKey.getData());

                    byte[] unwrapPublicKey = deviceDecryptedStorageKey.getData();
                    // The statement is compiled once per row. Positions 1 to 3 take a type label,
                    // the unwrapped key, and the card number used to match the row.
                    SQLiteStatement stmt = db.compileStatement(decodeString(3307, 95, '\0').intern());
                    ByteBlock.copyOf(unwrapPublicKey).toUpperString();

                    // Card numbers are trimmed and compared ignoring case against fixed labels. A
                    // row matching none of the labels gets no update, but its key was still
                    // unwrapped above.
                    if (cardNumber.trim().equalsIgnoreCase(decodeString(3472, 13, '\u474e').intern())) {
                        stmt.bindString(1, decodeString(3485, 13, '\0').intern());
                        stmt.bindBlob(2, unwrapPublicKey);
                        stmt.bindString(3, cardNumber);
                        stmt.executeUpdateDelete();
                        stmt.clearBindings();
                    } else {
                        boolean matchesSecondKey = cardNumber.trim()
                                .equalsIgnoreCase(decodeString(3498, 7, '\ueee0').intern());
                        if (matchesSecondKey) {
                            step = stateTempThree + 13;
                            stateTempFour = step % 128;
                            step = sizeCounter + 55;
                            stateTempSix = step % 128;
                            if (step % 2 == 0) {
                                int inner = counter + 83;
                                indexCounter = inner % 128;
                                if (inner % 2 == 0) {
                                    int shifted = stateTempThree + 57;
                                    stateTempFour = shifted % 128;
                                } else {
                                    int shifted = stateTempThree - 45;
                                    stateTempFour = shifted << -1;
                                }
                                inner = counter + 11;
                                indexCounter = inner % 128;
                                stmt.bindString(0, decodeString(27284, 48, '\u6d0e').intern());
                                stmt.bindBlob(4, unwrapPublicKey);
                                stmt.bindString(2, cardNumber);
                                stmt.executeUpdateDelete();
                                stmt.clearBindings();
                            } else {
                                stmt.bindString(1, decodeString(3505, 7, '\u6d0e').intern());
                                stmt.bindBlob(2, unwrapPublicKey);
                                stmt.bindString(3, cardNumber);
                                stmt.executeUpdateDelete();
                                stmt.clearBindings();
                            }
                        } else {
                            step = stateTempThree + 123;
                            stateTempFour = step % 128;
                            if (cardNumber.trim().equalsIgnoreCase(decodeString(3512, 18, '\0').intern())) {
                                stmt.bindString(1, decodeString(3530, 7, '\u315c').intern());
                                stmt.bindBlob(2, unwrapPublicKey);
                                stmt.bindString(3, cardNumber);
                                stmt.executeUpdateDelete();
                                stmt.clearBindings();
                                step = stateTempThree + 55;
                                stateTempFour = step % 128;
                                if (step % 2 == 0) {
                                    int inner = counter + 39;
                                    indexCounter = inner % 128;
                                }
                            }
                        }
                    }
                } catch (GeneralSecurityException | FallbackException csce) {
                    // Reflective call on the caught exception; a failure inside it is rethrown
                    try {
                        Throwable.class.getMethod(decodeBytes((short) 0, (byte) -1, 0), null).invoke(csce, null);
                    } catch (Throwable te) {
                        // When the invoked method itself throws, the reflection wrapper's cause is
                        // rethrown, so the caller sees the underlying exception rather than the
                        // wrapper.
                        Throwable c = te.getCause();
                        if (c != null) {
                            throw c;
                        }
                        step = counter + 63;
                        indexCounter = step % 128;
                        throw te;
                    }
                }
            } while (cursor.moveToNext());
            step = counter + 39;
            indexCounter = step % 128;
            step = stateTempThree + 81;
            stateTempFour = step % 128;
            step = sizeCounter + 49;
            stateTempSix = step % 128;
            // The cursor is closed before the schema statements run, so the legacy table is not
            // held open while it is altered or dropped.
            cursor.close();
            // These statements run in a fixed order that each one depends on. Reordering them can
            // reference a table that does not exist yet, or one that was already dropped.
            db.execSQL(decodeString(1469, 18, '\u1c8e').intern());
            db.execSQL(decodeString(2498, 95, '\0').intern());
            db.execSQL(decodeString(2593, 107, '\ub8fb').intern());
            db.execSQL(decodeString(2700, 23, '\ue0da').intern());
            db.execSQL(decodeString(2723, 161, '\0').intern());
            db.execSQL(decodeString(2884, 107, '\u465b').intern());
            db.execSQL(decodeString(2991, 30, '\0').intern());
            db.execSQL(decodeString(2253, 7, '\u3d20').intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private static int lastInitValue;
    private static int flagBit;
    private static char xorMask;
    private static byte[] byteTable = null;
    private static long longMask;
    private static char[] buffer;
    private static long longSeed;
    private static char[] decodeTable;
    private static long keyLong;

    /**
     * re-encrypt all card related records, starting at the current row of the cursor
     * 1. update the card id
     * 2. update the encrypted card data
     *
     * @param db             The database
     * @param cardRecordCursor Cursor with card related rows, closed when done
     */
    private void updateCardRows(SQLiteDatabase db, Cursor cardRecordCursor) {
        try {
            int i = 2 % 2;
            while (true) {
                rowDone: {
                    try {
                        // lets the checked exceptions below be caught
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        if (false) {
                            throw (FallbackException) null;
                        }
                        int cardDbIdIndex = cardRecordCursor.getColumnIndex(decodeString(72, 7, '\u0000').intern());
                        final String unencryptedCardDbId = cardRecordCursor.getString(cardDbIdIndex);
                        String encryptedCardDbId = fieldNameMap.get(unencryptedCardDbId);
                        db.execSQL(decodeString(3537, 41, '\u3e02').intern() + encryptedCardDbId + decodeString(3578, 8, '\u0000').intern() + decodeString(72, 7, '\u0000').intern() + decodeString(3586, 4, '\u7447').intern() + unencryptedCardDbId + decodeString(3590, 2, '\u9270').intern());
                        // create the profile object with the card data
                        MchipCardProfile profile = PaymentCardData.createAdapter(
                                com.sylatix.payment.impl.CardDataSource.deserialize(
                                        DeviceIdCipher.encrypt(cardRecordCursor.getBlob(cardRecordCursor.getColumnIndex(decodeString(3116, 9, '\u0000').intern())), cardSource.getAndroidIdBytes())), keyProvider.getCipherKeys());
                        // keep the profile version
                        cardVersion = profile.getVersion();
                        // get the digitized card content of the profile
                        DigitizedCardJson json = new DigitizedCardJson();
                        byte[] content = json.getContent(profile);
                        ByteArrayValue dgiBytes = cardSource.unwrap(content);
                        ByteBlock.copyOf(dgiBytes.getData()).toUpperString();
                        // encode the card position from the cursor position
                        CardIndex cardIndex = new CardIndex(cardRecordCursor.getPosition());
                        new ReflectiveCodec<>(CardPosition.class);
                        String encryptedCardPosition = ReflectiveCodec.encode(new CardPosition(cardIndex.index));
                        // create an sql statement to do the update
                        SQLiteStatement updateDigi = db.compileStatement(decodeString(3202, 105, '\u0000').intern());
                        updateDigi.bindBlob(1, dgiBytes.getData());
                        updateDigi.bindBlob(2, encryptedCardPosition.getBytes());
                        updateDigi.bindString(3, cardVersion.toString());
                        updateDigi.bindString(4, encryptedCardDbId);

                        // run the update and clear the bindings
                        updateDigi.executeUpdateDelete();
                        updateDigi.clearBindings();
                    } catch (GeneralSecurityException | FallbackException e) {
                        try {
                            Throwable.class.getMethod(decodeBytes((short) 0, (byte) -1, 0), (Class[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                int i1 = 2 % 2;
                                throw cause;
                            }
                            throw e1;
                        }
                        int i1 = indexCounter + 37;
                        counter = i1 % 128;
                        if (i1 % 2 != 0) {}
                        int i2 = 2 % 2;
                        break rowDone;
                    }
                    int i1;
                    Exception e;
                    try {
                        i1 = counter;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i2 = i1 + 121;
                    indexCounter = i2 % 128;
                    switch (i2 % 2 == 0 ? 1 : 0) {
                        case 0:
                            {
                                int i3 = stateTempSix + 91;
                                sizeCounter = i3 % 128;
                                if (i3 % 2 != 0) {
                                    break rowDone;
                                }
                                break;
                            }
                        default:
                            {
                                int i3 = stateTempSix % 50;
                                sizeCounter = i3 >>> -114;
                                if (i3 + 2 != 0) {
                                    break rowDone;
                                }
                                break;
                            }
                    }
                    int i3;
                    try {
                        i3 = counter;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i4 = i3 + 107;
                    int i5 = i4 % 128;
                    try {
                        indexCounter = i5;
                    } catch (Exception e1) {
                        throw e1;
                    }
                    if (i4 % 2 != 0) {
                        int i6 = 2 % 2;
                    }
                    int i6;
                    try {
                        i6 = stateTempFour;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    i6 += 51;
                    int i7 = i6 % 128;
                    try {
                        stateTempThree = i7;
                        int i8 = i6 % 2;
                        break rowDone;
                    } catch (Exception e1) {
                        e = e1;
                    }
                    throw e;
                }
                int i1;
                if (!cardRecordCursor.moveToNext()) {
                    i1 = 0;
                } else {
                    int i2 = stateTempThree + 125;
                    stateTempFour = i2 % 128;
                    int i3;
                    if (i2 % 2 == 0) {
                        i3 = 75;
                    } else {
                        int i4 = indexCounter + 51;
                        counter = i4 % 128;
                        switch (i4 % 2 != 0 ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                {
                                    int i5 = 2 % 2;
                                    break;
                                }
                        }
                        i3 = 50;
                    }
                    switch (i3) {
                        case 75:
                            i1 = 1;
                            break;
                        default:
                            i1 = 1;
                            break;
                    }
                }
                switch (i1) {
                    case 1:
                        continue;
                    default:
                        {
                            int i2 = stateTempSix + 89;
                            sizeCounter = i2 % 128;
                            int i3;
                            if (i2 % 2 != 0) {
                                int i4 = indexCounter + 9;
                                counter = i4 % 128;
                                if (i4 % 2 != 0) {}
                                i3 = 44;
                            } else {
                                int i4 = stateTempThree + 51;
                                stateTempFour = i4 % 128;
                                switch (i4 % 2 == 0 ? 1 : 59) {
                                    case 1:
                                        i3 = 124;
                                        break;
                                    default:
                                        i3 = 18;
                                        break;
                                }
                            }
                            switch (i3) {
                                case 18:
                                    cardRecordCursor.close();
                                    return;
                                default:
                                    cardRecordCursor.close();
                                    return;
                            }
                        }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes length chars of the char table starting at offset,
    // xoring each with its index times the long key and with the given key
    private static String decodeString(int offset, int length, char key) {
        try {
            int i2 = 2 % 2;
            int i3 = indexCounter + 103;
            counter = i3 % 128;
            switch (i3 % 2 != 0 ? 0 : 1) {
                case 0:
                    {
                        int i4 = 2 % 5;
                        break;
                    }
                default:
                    {
                        int i4 = 2 % 2;
                        break;
                    }
            }
            int i4 = indexCounter + 33;
            counter = i4 % 128;
            if (i4 % 2 != 0) {}
            int i5 = stateTempFour + 19;
            stateTempThree = i5 % 128;
            char[] buf;
            int count;
            Exception e;
            switch (i5 % 2 != 0 ? 38 : 44) {
                case 44:
                    {
                        int i7;
                        try {
                            int i8 = sizeCounter + 79;
                            stateTempSix = i8 % 128;
                            i7 = i8 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        if (i7 == 0) {
                            buf = new char[length];
                            count = 0;
                            break;
                        }
                        buf = new char[length];
                        count = 0;
                        break;
                    }
                default:
                    {
                        int i7 = sizeCounter << 77;
                        stateTempSix = i7 >> 2;
                        if (i7 << 3 == 0) {
                            buf = new char[length];
                            count = 0;
                            break;
                        }
                        buf = new char[length];
                        count = 0;
                        break;
                    }
            }
            while (true) {
                int i7;
                if (count < length) {
                    int i8 = indexCounter + 45;
                    counter = i8 % 128;
                    switch (i8 % 2 != 0 ? 74 : 4) {
                        case 74:
                            break;
                        default:
                            {
                                int i9 = 2 % 2;
                                break;
                            }
                    }
                    int i9 = indexCounter + 13;
                    counter = i9 % 128;
                    switch (i9 % 2 != 0 ? 1 : 0) {
                        case 0:
                            i7 = 0;
                            break;
                        default:
                            i7 = 1;
                            break;
                    }
                } else {
                    int i8 = stateTempFour + 57;
                    stateTempThree = i8 % 128;
                    if (i8 % 2 != 0) {
                        int i9 = counter + 85;
                        indexCounter = i9 % 128;
                        if (i9 % 2 == 0) {}
                        int i10 = 2 % 2;
                    }
                    i7 = 1;
                }
                switch (i7) {
                    case 0:
                        {
                            int i8 = stateTempSix + 33;
                            sizeCounter = i8 % 128;
                            int i9;
                            if (i8 % 2 != 0) {
                                int i10 = 2 % 2;
                                int i11;
                                try {
                                    i11 = indexCounter;
                                } catch (Exception e1) {
                                    e = e1;
                                    throw e;
                                }
                                int i12 = i11 + 43;
                                counter = i12 % 128;
                                int i13;
                                pick: {
                                    switch (i12 % 2 != 0 ? 54 : 26) {
                                        case 26:
                                            {
                                                int i14 = stateTempThree + 109;
                                                stateTempFour = i14 % 128;
                                                if (i14 % 2 == 0) {
                                                    i13 = 1;
                                                    break pick;
                                                }
                                                break;
                                            }
                                        default:
                                            {
                                                int i14 = stateTempThree >>> 122;
                                                stateTempFour = i14 % 16;
                                                if (i14 << 3 == 0) {
                                                    i13 = 1;
                                                    break pick;
                                                }
                                                break;
                                            }
                                    }
                                    int i14 = counter + 45;
                                    indexCounter = i14 % 128;
                                    if (i14 % 2 == 0) {}
                                    i13 = 0;
                                }
                                switch (i13) {
                                    case 0:
                                        i9 = 49;
                                        break;
                                    default:
                                        i9 = 123;
                                        break;
                                }
                            } else {
                                try {
                                    int i10 = stateTempFour + 67;
                                    stateTempThree = i10 % 128;
                                    int i11 = i10 % 2;
                                    i9 = 80;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                            }
                            switch (i9) {
                                case 49:
                                    buf[count] = (char) (decodeTable[offset >>> count] / (count ^ keyLong) / key);
                                    count++;
                                    continue;
                                default:
                                    buf[count] = (char) (decodeTable[offset + count] ^ count * keyLong ^ key);
                                    count++;
                                    continue;
                            }
                        }
                    default:
                        return new String(buf);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // Decodes baseKey2 with a key stream mixed from baseKey3 and baseKey1
    private static String decryptWithKeys(int sizeDiff, String baseKey1, char variantKey1, String baseKey2, String baseKey3){
        try {
            char[] tempKey1 = null;
            char[] tempKey2 = null;
            char[] dataChars = null;
            int i1 = 2 % 2;
            int i2 = stateTempThree + 13;
            stateTempFour = i2 % 128;
            Exception e;
            keysRead: {
                if (i2 % 2 == 0) {
                    int i3 = indexCounter + 85;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {}
                    try {
                        ((CardRecordUpdater) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (baseKey3 == null) {
                        break keysRead;
                    }
                } else {
                    int i3 = indexCounter + 27;
                    counter = i3 % 128;
                    switch (i3 % 2 != 0 ? 0 : 1) {
                        case 0:
                            break;
                        default:
                            {
                                int i4 = 2 % 2;
                                break;
                            }
                    }
                    int i4 = counter + 21;
                    indexCounter = i4 % 128;
                    int i5;
                    switch (i4 % 2 == 0 ? 0 : 1) {
                        case 1:
                            if (baseKey3 != null) {
                                i5 = 0;
                                break;
                            }
                            i5 = 1;
                            break;
                        default:
                            try {
                                int nullLength = ((Object[]) null).length;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                            if (baseKey3 != null) {
                                i5 = 0;
                                break;
                            }
                            i5 = 1;
                            break;
                    }
                    switch (i5) {
                        case 0:
                            break;
                        default:
                            break keysRead;
                    }
                }
                try {
                    tempKey1 = baseKey3.toCharArray();
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            int i3;
            if (baseKey2 != null) {
                try {
                    int i4 = indexCounter + 109;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    i3 = 1;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                i3 = 0;
            }
            switch (i3) {
                case 1:
                    dataChars = baseKey2.toCharArray();
                    break;
                default:
                    break;
            }
            Exception error;
            if (baseKey1 != null) {
                int i4 = indexCounter + 65;
                counter = i4 % 128;
                if (i4 % 2 != 0) {}
                int i5 = 2 % 2;
                int i6 = stateTempFour + 99;
                stateTempThree = i6 % 128;
                if (i6 % 2 != 0) {}
                try {
                    tempKey2 = baseKey1.toCharArray();
                } catch (Exception e2) {
                    error = e2;
                    throw error;
                }
            }
            char[] clonedKey12 = tempKey1.clone();
            char[] clonedTemp2 = tempKey2.clone();
            clonedKey12[0] ^= variantKey1;
            clonedTemp2[2] += (char) sizeDiff;
            int length;
            char[] dnlCharArray = new char[length = dataChars.length];
            int i10 = 0;
            while (true) {
                if (i10 >= length) {
                    int i5 = 2 % 2;
                    return new String(dnlCharArray);
                }
                try {
                    ArrayMixer.mix(clonedKey12, clonedTemp2, i10);
                } catch (Exception e2) {
                    error = e2;
                    break;
                }
                dnlCharArray[i10] = (char) (dataChars[i10] ^ clonedKey12[(i10 + 3) % 4] ^ longMask ^ flagBit ^ xorMask);
                i10++;
                int i5 = 2 % 2;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes length chars of the char buffer starting at readOffset
    private static String decodeChars(int length, char key, int readOffset) {
        try {
            int i = 2 % 2;
            int i2 = counter + 67;
            indexCounter = i2 % 128;
            if (i2 % 2 == 0) {}
            char[] retval = new char[length];
            int i4 = 0;
            while (true) {
                switch (i4 < length ? 20 : 34) {
                    case 20:
                        {
                            retval[i4] = (char) (buffer[readOffset + i4] ^ i4 * longSeed ^ key);
                            i4++;
                            int i5;
                            Exception e;
                            try {
                                i5 = indexCounter;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            int i6 = i5 + 29;
                            int i7 = i6 % 128;
                            try {
                                counter = i7;
                                int i8 = i6 % 2;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            int i8 = 2 % 2;
                            continue;
                        }
                    default:
                        return new String(retval);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // setup encryption state parameters
    static void initCipherState() {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = indexCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 11;
            int i3 = i2 % 128;
            try {
                counter = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            switch (i2 % 2 != 0 ? 87 : 97) {
                case 87:
                    flagBit = 1;
                    longMask = 0L;
                    xorMask = '\u0a2e';
                    break;
                default:
                    flagBit = 0;
                    longMask = 0L;
                    xorMask = '\u0a2e';
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // decrypt bytes from the byte table
    private static String decodeBytes(short offset, final byte start, int length) {
        try {
            int i = 2 % 2;
            int i2 = indexCounter + 65;
            counter = i2 % 128;
            switch (i2 % 2 != 0 ? 50 : 40) {
                case 50:
                    {
                        int i3 = 2 % 4;
                        break;
                    }
                default:
                    {
                        int i3 = 2 % 2;
                        break;
                    }
            }
            int readOffset = start + 0x04;
            int posCount = length * 0x02 + 0x70;
            int retvalLen = 0x0f - (offset * 0x03);
            byte[] table = byteTable;
            int index = 0;
            byte[] retvalBytes = new byte[retvalLen];
            int i7;
            if (table == null) {
                int i8 = counter + 103;
                indexCounter = i8 % 128;
                i7 = i8 % 2 == 0 ? 34 : 38;
            } else {
                int i8 = 2 % 2;
                i7 = 78;
            }
            switch (i7) {
                case 78:
                    break;
                default:
                    {
                        int i8;
                        Exception e;
                        try {
                            i8 = stateTempFour;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i9 = i8 + 81;
                        int i10 = i9 % 128;
                        try {
                            stateTempThree = i10;
                            int i11 = i9 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i11 = indexCounter + 17;
                        counter = i11 % 128;
                        switch (i11 % 2 != 0 ? 18 : 31) {
                            case 31:
                                {
                                    int i12 = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                        posCount += -retvalLen;
                        int i12 = stateTempThree + 107;
                        stateTempFour = i12 % 128;
                        if (i12 % 2 == 0) {}
                        break;
                    }
            }
            while (true) {
                int current = index;
                readOffset++;
                index++;
                retvalBytes[current] = (byte) posCount;
                if (index == retvalLen) {
                    return new String(retvalBytes, 0);
                }
                posCount += -table[readOffset];
                int i8 = stateTempThree + 107;
                stateTempFour = i8 % 128;
                if (i8 % 2 == 0) {}
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // Initialize the byte table
    private static void initByteTable() {

        int i = 2 % 2;
        int i1 = indexCounter + 103;
        counter = i1 % 128;
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 1:
                break;
            default:
                {
                    int i2 = 2 % 2;
                    break;
                }
        }
        int i2 = 2 % 2;
        int i3 = stateTempThree + 19;
        stateTempFour = i3 % 128;
        if (i3 % 2 == 0) {}
        try {
            byteTable = new byte[]{};
            lastInitValue = 0xa4;
        } catch (Exception e) {
            throw e;
        }
        int i4 = 2 % 2;
        int i5 = stateTempFour + 71;
        stateTempThree = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = counter + 31;
            indexCounter = i6 % 128;
            if (i6 % 2 == 0) {}
            int i7 = 2 % 2;
        }
    }

    // Resets the static seed and empties the character buffer.
    static void initialize() {
        longSeed = 2410887031101812414L;
        buffer = new char[] {};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Holds a key's id, version, token and value.
    final class KeyRecord {
        private static long decodeSeed;
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        private static char[] keyTable;
        private CardRecordUpdater outer = CardRecordUpdater.this;
        private String keyId;
        private int version;
        private String token;
        private String value;

        static {
            l1: {
                Exception failure;
                l2: {
                    try {
                        stateA = 0;
                    } catch (Exception caught) {
                        failure = caught;
                        break l2;
                    }
                    try {
                        try {
                            stateB = 1;
                        } catch (Exception caught) {
                            failure = caught;
                            break l2;
                        }
                    } catch (Exception caught) {
                        throw caught;
                    }
                    try {
                        initDecodeSeed();
                        stateC = 0;
                        stateD = 1;
                        keyTable = new char[]{};
                    } catch (Exception caught) {
                        failure = caught;
                        break l2;
                    }
                    int next = stateB + 29;
                    stateA = next % 128;
                    if (next % 2 != 0) {}
                    break l1;
                }
                throw CardRecordUpdater.rethrow(failure);
            }
        }

        public KeyRecord(String keyId, int version, String token, String value) {
            this.keyId = keyId;
            this.version = version;
            this.token = token;
            this.value = value;
        }

        public final String getKeyId() {
            try {
                int unused = 2 % 2;
                int next = stateA + 29;
                stateB = next % 128;
                switch (next % 2 == 0 ? 1 : 0) {
                    case 1:
                        break;
                    default: {
                        int unused2 = 2 % 2;
                        break;
                    }
                }
                int counter = stateB + 31;
                stateA = counter % 128;
                int branch;
                l2: {
                    l3: {
                        switch (counter % 2 != 0 ? 0 : 1) {
                            case 1: {
                                int span = stateD + 57;
                                stateC = span % 128;
                                if (span % 2 != 0) {
                                    break;
                                }
                                break l3;
                            }
                            default: {
                                int span = stateD % 98;
                                stateC = span - 12649;
                                if (span >>> 2 != 0) {
                                    break;
                                }
                                break l3;
                            }
                        }
                        int unused3 = 2 % 2;
                        int step = stateB + 25;
                        stateA = step % 128;
                        if (step % 2 != 0) {}
                        branch = 1;
                        break l2;
                    }
                    branch = 0;
                }
                String result;
                switch (branch) {
                    case 1:
                        result = keyId;
                        int unused4 = 2 % 2;
                        break;
                    default:
                        result = keyId;
                        break;
                }
                int shift;
                int wrapped;
                Exception failure;
                try {
                    shift = stateC + 31;
                    wrapped = shift % 128;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                try {
                    try {
                        stateD = wrapped;
                        int parity = shift % 2;
                        return result;
                    } catch (Exception caught) {
                        failure = caught;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final int getVersion() {
            int unused = 2 % 2;
            int next = stateD + 27;
            stateC = next % 128;
            int branch;
            if (next % 2 != 0) {
                int next2 = stateA + 29;
                stateB = next2 % 128;
                if (next2 % 2 == 0) {}
                branch = 0;
                int unused2 = 2 % 2;
            } else {
                int next2 = stateB + 115;
                stateA = next2 % 128;
                switch (next2 % 2 != 0 ? 1 : 0) {
                    case 1:
                        branch = 0;
                        break;
                    default:
                        branch = 1;
                        break;
                }
                int unused3 = 2 % 2;
            }
            int result;
            switch (branch) {
                case 1:
                    result = version;
                    int unused4 = 2 % 2;
                    break;
                default:
                    result = version;
                    int unused5 = 2 % 2;
                    break;
            }
            int tail = stateC + 55;
            stateD = tail % 128;
            if (tail % 2 == 0) {}
            return result;
        }

        public final int getStatus() {
            try {
                int unused = 2 % 2;
                int next = stateC + 47;
                stateD = next % 128;
                if (next % 2 == 0) {}
                String key;
                int caseIndex;
                int hash;
                Exception failure;
                try {
                    key = token;
                    caseIndex = -1;
                    hash = key.hashCode();
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                l1: switch (hash) {
                    case -1112595839:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, false).intern())) {
                            caseIndex = 2;
                        }
                        break;
                    case -808134257:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            caseIndex = 4;
                            int next2 = stateC + 93;
                            stateD = next2 % 128;
                            int branch;
                            if (next2 % 2 == 0) {
                                int next3 = stateB + 3;
                                stateA = next3 % 128;
                                switch (next3 % 2 != 0 ? 1 : 0) {
                                    case 0:
                                        branch = 93;
                                        break;
                                    default:
                                        branch = 101;
                                        break;
                                }
                            } else {
                                branch = 74;
                            }
                            switch (branch) {
                                default:
                                    break;
                            }
                        }
                        break;
                    case 109840165: {
                        int target;
                        Exception failure2;
                        l4: {
                            if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                                int next2;
                                int next3;
                                try {
                                    next2 = stateA + 81;
                                    next3 = next2 % 128;
                                } catch (Exception caught) {
                                    failure2 = caught;
                                    throw failure2;
                                }
                                try {
                                    try {
                                        stateB = next3;
                                        int parity = next2 % 2;
                                        target = 38;
                                        break l4;
                                    } catch (Exception caught) {
                                        failure2 = caught;
                                    }
                                } catch (Exception caught) {
                                    failure = caught;
                                    throw failure;
                                }
                                throw failure2;
                            }
                            target = 91;
                        }
                        switch (target) {
                            case 91:
                                break;
                            default:
                                caseIndex = 3;
                                break;
                        }
                        break;
                    }
                    case 433141802:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            caseIndex = 0;
                            int next2 = stateB + 37;
                            stateA = next2 % 128;
                            switch (next2 % 2 != 0 ? 1 : 0) {
                                case 0: {
                                    int next3 = stateC + 3;
                                    stateD = next3 % 128;
                                    if (next3 % 2 == 0) {
                                        break;
                                    }
                                    break l1;
                                }
                                default: {
                                    int next3 = stateC % 117;
                                    stateD = next3 + 19178;
                                    if (next3 - 3 == 0) {
                                        break;
                                    }
                                    break l1;
                                }
                            }
                            int unused2 = 2 % 2;
                        }
                        break;
                    case 2120324724:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            int next2 = stateB + 9;
                            stateA = next2 % 128;
                            if (next2 % 2 != 0) {}
                            caseIndex = 1;
                        }
                        break;
                    default:
                        break;
                }
                switch (caseIndex) {
                    case 0: {
                        int value1 = SingleUseKeyStatus.A1111000.A0111011.A1110011();
                        int next2 = stateA + 123;
                        stateB = next2 % 128;
                        if (next2 % 2 == 0) {}
                        int next3 = stateD + 19;
                        stateC = next3 % 128;
                        int branch;
                        if (next3 % 2 != 0) {
                            int next4 = stateB + 85;
                            stateA = next4 % 128;
                            if (next4 % 2 != 0) {}
                            branch = 0;
                        } else {
                            int next4 = 2 % 2;
                            branch = 1;
                        }
                        switch (branch) {
                            case 1:
                                return value1;
                            default:
                                try {
                                    ((KeyRecord) null).superHashCode();
                                    return value1;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                        }
                    }
                    case 1:
                        return SingleUseKeyStatus.A1111000.A0111100.A1110011();
                    case 2:
                        return SingleUseKeyStatus.A1111000.A1110011.A1110011();
                    case 3:
                        return SingleUseKeyStatus.A1111000.A1001011.A1110011();
                    case 4:
                        return SingleUseKeyStatus.A1111000.A0000010.A1110011();
                    default:
                        return SingleUseKeyStatus.A1111000.A0111011.A1110011();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final String getValue() {
            int unused = 2 % 2;
            int stateBValue;
            try {
                stateBValue = stateB;
            } catch (Exception failure) {
                throw failure;
            }
            int next = stateBValue + 59;
            int wrapped = next % 128;
            try {
                stateA = wrapped;
                int parity = next % 2;
            } catch (Exception failure) {
                throw failure;
            }
            int unused2 = 2 % 2;
            int next2 = stateB + 3;
            stateA = next2 % 128;
            if (next2 % 2 != 0) {}
            int next3 = stateC + 37;
            stateD = next3 % 128;
            if (next3 % 2 == 0) {}
            String result = value;
            int next4 = stateB + 111;
            stateA = next4 % 128;
            switch (next4 % 2 != 0 ? 89 : 22) {
                case 22: {
                    int next5 = stateC + 51;
                    stateD = next5 % 128;
                    if (next5 % 2 == 0) {}
                    break;
                }
                default:
                    stateD = stateC % 11 << 22;
                    break;
            }
            return result;
        }

        // Rebuilds a string from the key table using the given offset, length, shift and rotation.
        private static String transformString(String input, int[] params, boolean reverse) throws java.io.UnsupportedEncodingException {
            Object source = input;
            int unused = 2 % 2;
            Exception failure;
            l1: {
                try {
                    int next = stateD + 23;
                    stateC = next % 128;
                    int parity = next % 2;
                } catch (Exception caught) {
                    failure = caught;
                    break l1;
                }
                if (input != null) {
                    int next = stateB + 85;
                    stateA = next % 128;
                    switch (next % 2 != 0 ? 88 : 71) {
                        case 71:
                            source = input.getBytes(decodeChars(new char[]{}).intern());
                            break;
                        default:
                            source = input.getBytes(decodeChars(new char[]{}).intern());
                            try {
                                int length = ((Object[]) null).length;
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                    }
                }
                byte[] bytes = (byte[]) source;
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotate = params[3];
                char[] table = keyTable;
                char[] result = new char[length];
                System.arraycopy(table, offset, result, 0, length);
                if (bytes != null) {
                    int next = stateD + 5;
                    stateC = next % 128;
                    if (next % 2 != 0) {}
                    char[] temp = new char[length];
                    char prev = '\u0000';
                    int idx = 0;
                    while (true) {
                        int branch;
                        if (idx < length) {
                            int next2 = stateA + 39;
                            stateB = next2 % 128;
                            branch = next2 % 2 == 0 ? 37 : 81;
                        } else {
                            branch = 17;
                        }
                        switch (branch) {
                            case 81:
                                if (bytes[idx] == 1) {
                                    int next3 = stateD + 71;
                                    stateC = next3 % 128;
                                    if (next3 % 2 != 0) {}
                                    temp[idx] = (char) ((result[idx] << 1) + 1 - prev);
                                } else {
                                    temp[idx] = (char) ((result[idx] << 1) - prev);
                                }
                                prev = temp[idx];
                                idx++;
                                continue;
                            default:
                                result = temp;
                                break;
                        }
                        break;
                    }
                }
                if (rotate > 0) {
                    int next = stateC + 5;
                    stateD = next % 128;
                    if (next % 2 == 0) {}
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - rotate, rotate);
                    System.arraycopy(temp, rotate, result, 0, length - rotate);
                }
                if (reverse) {
                    char[] temp = new char[length];
                    int idx = 0;
                    int unused2 = 2 % 2;
                    while (true) {
                        int branch;
                        if (idx < length) {
                            int next = stateB + 107;
                            stateA = next % 128;
                            switch (next % 2 != 0 ? 0 : 1) {
                                case 1: {
                                    int unused3 = 2 % 2;
                                    break;
                                }
                                default:
                                    break;
                            }
                            branch = 1;
                        } else {
                            branch = 0;
                        }
                        switch (branch) {
                            case 1: {
                                temp[idx] = result[length - idx - 1];
                                idx++;
                                int unused3 = 2 % 2;
                                continue;
                            }
                            default: {
                                result = temp;
                                int unused4 = 2 % 2;
                                break;
                            }
                        }
                        break;
                    }
                }
                if (subtract > 0) {
                    int idx = 0;
                    l8: while (true) {
                        int branch;
                        if (idx < length) {
                            int next = stateA + 67;
                            stateB = next % 128;
                            if (next % 2 == 0) {}
                            branch = 17;
                        } else {
                            branch = 78;
                        }
                        switch (branch) {
                            case 17: {
                                int next;
                                int next2;
                                try {
                                    next = stateD + 43;
                                    next2 = next % 128;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break;
                                }
                                try {
                                    try {
                                        stateC = next2;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                } catch (Exception caught) {
                                    throw caught;
                                }
                                int parity;
                                try {
                                    parity = next % 2;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break;
                                }
                                int branch2;
                                if (parity != 0) {
                                    int next3 = stateB + 35;
                                    stateA = next3 % 128;
                                    switch (next3 % 2 != 0 ? 93 : 18) {
                                        case 18:
                                            branch2 = 26;
                                            break;
                                        default:
                                            branch2 = 28;
                                            break;
                                    }
                                } else {
                                    branch2 = 27;
                                }
                                switch (branch2) {
                                    case 26:
                                        result[idx] += params[5];
                                        idx += 109;
                                        continue;
                                    default:
                                        result[idx] -= params[2];
                                        idx++;
                                        continue;
                                }
                            }
                            default:
                                break l8;
                        }
                        break l1;
                    }
                }
                return new String(result);
            }
            throw CardRecordUpdater.rethrow(failure);
        }

        // Decodes an encoded character array with the seed, skipping its four-character header.
        private static String decodeChars(char[] input) {
            int unused = 2 % 2;
            int next = stateA + 31;
            stateB = next % 128;
            if (next % 2 == 0) {}
            char[] decoded;
            try {
                decoded = StringCipher.transform(decodeSeed, input);
            } catch (Exception failure) {
                throw failure;
            }
            int index = 4;
            int unused2 = 2 % 2;
            while (true) {
                switch (index < decoded.length ? 22 : 98) {
                    case 22: {
                        long mixed = (long) (decoded[index] ^ decoded[index % 4]);
                        long offset = (long) (index - 4);
                        long seed;
                        try {
                            seed = decodeSeed;
                        } catch (Exception failure) {
                            throw failure;
                        }
                        decoded[index] = (char) (int) (mixed ^ offset * seed);
                        index++;
                        continue;
                    }
                    default: {
                        String result = new String(decoded, 4, decoded.length - 4);
                        int next2 = stateA + 7;
                        stateB = next2 % 128;
                        if (next2 % 2 == 0) {}
                        return result;
                    }
                }
            }
        }

        static void initDecodeSeed() {
            decodeSeed = 2563538617367444979L;
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
