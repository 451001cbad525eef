package com.sylatix.cardstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.sylatix.text.codec.StringCodec;
import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.secure.keystore.AccountRecord;
import com.sylatix.secure.keystore.CryptoEnvelope;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Moves stored card rows to a new layout during a database upgrade. Rows are read into memory
 * before their tables are dropped and recreated, so the read must always come before the schema
 * statements.
 */
public final class CardRecordUpdater implements DatabaseUpgrade {
    private final CipherConfig keyProvider;
    private CryptoProvider callback;
    private HashMap<String, String> fieldNameMap;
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
            throw sneakyThrow(thrown);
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
            throw sneakyThrow(thrown);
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
            throw sneakyThrow(thrown);
        }
    }
}
