/*
 * Keeps key records in an encrypted SQLite table and reads them back. Each row holds a name, an
 * alias, a stored key blob and an integrity hash computed over the other three fields. Inserts and
 * updates pass through writeRecord, which encrypts the key bytes with CardCipher for most names,
 * hashes the digest that Record builds and binds the four columns. Lookups pass through
 * findRecord, which reverses that step and wraps the alias and key in an A1001011. prepare checks
 * integrity by recomputing each row's digest and verifying it against the stored hash. Every SQL
 * text and column name comes from decode, so the static initializer must fill strings before any
 * other method runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.database.Cursor;
import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001;
import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;

/**
 * Handles interaction with the database.
 */

final class TokenDatabase extends BaseDbTask {

    /**
     * Key and source array read by decodeTable; both are set by initTable, which the static
     * initializer calls before its first decodeTable call.
     */
    private static long tableKey;
    private static char[] table;
    // Counters that select the branches taken below.
    private static int primarySeed = 0;
    private static int primaryState;
    private static int secondarySeed;
    private static int secondaryState;
    /**
     * 769 chars produced once by the static initializer; decode reads slices of this array by
     * offset and length, so any offset plus length it is given must stay within 769.
     */
    private static char[] strings;
    private static long stringKey;

    static {
        try {
            primaryState = 1;
            // initTable must run first because the decodeTable calls on the next lines read table
            // and tableKey.
            initTable();
            secondarySeed = 0;
            secondaryState = 1;
            char[] cs = new char[769];
            // The first decodeTable result is turned into bytes using a charset name that comes
            // from a second decodeTable call. Those bytes are then read as big-endian chars, two
            // bytes per char, so the 769 chars taken need at least 1538 bytes of encoded output or
            // the buffer read fails.
            ByteBuffer.wrap(decodeTable(1538, '\0', 0).intern().getBytes(decodeTable(10, '\ue73f', 1538).intern()))
                    .asCharBuffer().get(cs, 0, 769);
            strings = cs;
            // stringKey must be set before any call to decode, because decode mixes it into every
            // char it produces.
            stringKey = 344061270772241507L;
            int i = primarySeed + 103;
            primaryState = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private boolean hasRecord(SQLiteDatabase db, String alias) {
        int i = 2 % 2;
        int i1 = 2 % 2;
        int i2 = secondarySeed + 15;
        secondaryState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = primaryState + 121;
            primarySeed = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 2 % 2;
            }
        }
        boolean found = false;
        // The first pair of decoded arguments is the same decode call that names the table in
        // clearAll and prepare. The name counts as present when countRows from the base class
        // finds at least one matching row, so two matching rows still give true.
        if (countRows(db, decode('\u2be8', 0, 12).intern(), decode('\uf850', 12, 16).intern(), new String[]{alias}) != 0L) {
            int i4 = primaryState + 65;
            primarySeed = i4 % 128;
            int i5 = secondarySeed + 109;
            secondaryState = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 2 % 2;
                int i7 = primaryState + 59;
                primarySeed = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 3 % 4;
                } else {
                    int i8 = 2 % 2;
                }
            }
            found = true;
        }
        return found;
    }

    void putEmpty(SQLiteDatabase db, String alias) {
        try {
            int i = 2 % 2;
            int i1 = secondaryState + 113;
            secondarySeed = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 % 2;
                int i3 = 2 % 2;
            } else {
                int i3 = primaryState + 69;
                primarySeed = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 2 % 2;
                }
            }
            // Writes a row under the fixed name that writeRecord stores without CardCipher.encrypt
            // and that findRecord reads back without decrypting. The caller's alias goes into the
            // alias column and the bytes from SignatureVerifier.loadBuffer(10) become the key
            // data.
            writeRecord(db, decode('\u7847', 28, 12).intern(), alias, SignatureVerifier.loadBuffer(10));
            int i2 = 2 % 2;
            int i3 = primaryState + 107;
            primarySeed = i3 % 128;
            if (i3 % 2 != 0) {
            }
            int i4 = secondaryState + 67;
            secondarySeed = i4 % 128;
            if (i4 % 2 != 0) {
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    String getStoredName(SQLiteDatabase db) {
        int i = 2 % 2;
        int i1 = secondarySeed + 89;
        secondaryState = i1 % 128;
        A1001011 record;
        if (i1 % 2 == 0) {
            int i2 = primarySeed + 53;
            primaryState = i2 % 128;
            // Looks up the row stored under a fixed name and returns its alias. A0111100 on the
            // record that findRecord builds returns the captured alias column, and null is
            // returned when no such row exists.
            record = findRecord(db, decode('\u7847', 9, 107).intern());
            if (record != null) {
                int i3 = primarySeed + 49;
                primaryState = i3 % 128;
                return record.A0111100();
            }
        } else {
            // This is the same decode call that putEmpty uses as its row name, so this branch
            // returns the alias putEmpty stored.
            record = findRecord(db, decode('\u7847', 28, 12).intern());
            if (record != null) {
                return record.A0111100();
            }
        }
        int i3 = secondaryState + 57;
        secondarySeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = primarySeed + 37;
            primaryState = i4 % 128;
        } else {
            int i4 = primarySeed + 117;
            primaryState = i4 % 128;
            int i5 = 2 % 2;
        }
        return null;
    }

    void replaceRecord(SQLiteDatabase db, String name, A1001011 key) {
        int i = 2 % 2;
        int i1 = secondarySeed + 109;
        secondaryState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = primarySeed + 83;
            primaryState = i2 % 128;
            int i3 = 2 % 2;
            int i4 = primaryState + 55;
            primarySeed = i4 % 128;
            // Both branches make the same write. The name given by the caller becomes the row
            // name, key.A0111100() becomes the alias and key.A0000010() the key bytes. Whether a
            // row is inserted or replaced is decided later by hasRecord inside writeRecord.
            writeRecord(db, name, key.A0111100(), key.A0000010());
            int i5 = primarySeed + 111;
            primaryState = i5 % 128;
        } else {
            writeRecord(db, name, key.A0111100(), key.A0000010());
        }
        int i2 = secondaryState + 115;
        secondarySeed = i2 % 128;
    }

    private void writeRecord(SQLiteDatabase db, String keyName, String keyAlias, byte[] keyData) {
        try {
            int i = 2 % 2;
            int i1 = 2 % 2;
            int i2 = secondaryState + 21;
            secondarySeed = i2 % 128;
            if (i2 % 2 != 0) {
            }
            // Without a CardCipher provider nothing is written. The fixed name that saveRecord and
            // findFirstRecord use returns quietly, the fixed name used by putEmpty also returns,
            // and any other name throws A0010001.
            if (!CardCipher.hasProvider()) {
                if (decode('\0', 40, 12).intern().equals(keyName)) {
                    decode('\0', 52, 22).intern();
                    return;
                }
                if (!decode('\u7847', 28, 12).intern().equals(keyName)) {
                    throw new A0010001("");
                }
                int i3 = secondarySeed + 99;
                secondaryState = i3 % 128;
                if (i3 % 2 == 0) {
                    decode('\u8cfb', 121, 82).intern();
                    return;
                }
                int i4 = primarySeed + 37;
                primaryState = i4 % 128;
                decode('\u8cfb', 74, 23).intern();
                return;
            }
            SQLiteStatement statement;
            // hasRecord picks the statement: one text for a name with no row yet, and others for a
            // name that already has one. Every statement is bound by position as 1 IV, 2 alias, 3
            // hash, 4 name, so each statement text must list its parameters in that order.
            if (!hasRecord(db, keyName)) {
                decode('\uce19', 213, 15).intern();
                statement = db.compileStatement(decode('\ub3d3', 228, 98).intern());
            } else {
                int i3 = 2 % 2;
                int i4 = secondarySeed + 21;
                secondaryState = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = primarySeed + 63;
                    primaryState = i5 % 128;
                    decode('\u1f65', 111, 98).intern();
                    statement = db.compileStatement(decode('\0', 49, 91).intern());
                } else {
                    int i5 = primarySeed + 45;
                    primaryState = i5 % 128;
                    if (i5 % 2 == 0) {
                        decode('\u1f65', 9, 23).intern();
                        statement = db.compileStatement(decode('\0', 18, 57).intern());
                    } else {
                        decode('\u1f65', 97, 17).intern();
                        statement = db.compileStatement(decode('\0', 114, 99).intern());
                    }
                }
            }
            // keyIv starts as the zero-length array from the field initializer, so when keyData is
            // null the IV column gets an empty blob and the digest ends with empty hex text.
            Record record = new Record();
            record.setKeyName(keyName);
            record.setKeyAlias(keyAlias);
            if (keyData != null) {
                int i3 = primaryState + 3;
                primarySeed = i3 % 128;
                if (i3 % 2 == 0) {
                    A1111000 cipherTags;
                    // The putEmpty name wraps its bytes directly in A1111000, while other names
                    // are encrypted by CardCipher.encrypt. In both cases the value returned by
                    // A1001011() on the result is what lands in the IV column.
                    if (decode('\u7847', 28, 12).intern().equals(keyName)) {
                        cipherTags = new A1111000(keyData);
                    } else {
                        int i4 = primarySeed + 71;
                        primaryState = i4 % 128;
                        cipherTags = CardCipher.encrypt(keyData);
                        int i5 = secondaryState + 45;
                        secondarySeed = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 2 % 2;
                        }
                    }
                    record.setKeyIv(cipherTags.A1001011());
                    int i4 = secondaryState + 123;
                    secondarySeed = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 2 % 2;
                    }
                }
            }
            // The digest joins name, alias and the hex form of the IV. For example, an alias "a"
            // with a two-byte IV adds four hex digits after "a". The value CardCipher.hash returns
            // for that digest is kept as keyData, which prepare later checks with
            // CardCipher.verify.
            String hashSeed = record.buildDigest();
            record.setKeyData(CardCipher.hash(hashSeed));
            statement.bindBlob(1, record.getKeyIv());
            statement.bindString(2, record.getKeyAlias());
            statement.bindBlob(3, record.getKeyData());
            statement.bindString(4, record.getKeyName());
            // executeUpdateDelete returns the number of rows changed. Exactly one is required, and
            // any other count throws A0010001 after the statement is closed and the IV array has
            // been passed to HexCodec.wipe.
            int rowsAffected = statement.executeUpdateDelete();
            statement.clearBindings();
            HexCodec.wipe(record.getKeyIv());
            statement.close();
            if (rowsAffected != 1) {
                throw new A0010001("");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private List<Record> loadAllRecords(SQLiteDatabase db) {
        int i = 2 % 2;
        int i1 = primaryState + 5;
        primarySeed = i1 % 128;
        if (i1 % 2 != 0) {
        }
        int i2 = 2 % 2;
        // Runs a fixed query with no arguments. Each column is found by name rather than by
        // position, so the order of columns in the result does not matter. The four reads fill
        // name, alias, IV and hash in that order, matching how writeRecord bound them.
        Cursor cursor = db.rawQuery(decode('\0', 326, 26).intern(), null);
        ArrayList<Record> list = new ArrayList<>();
        // An empty result skips the loop, and the method returns an empty list, which prepare
        // treats as FAILED.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Record record = new Record();
                record.setKeyName(cursor.getString(cursor.getColumnIndex(decode('\0', 352, 12).intern())));
                record.setKeyAlias(cursor.getString(cursor.getColumnIndex(decode('\u037a', 364, 12).intern())));
                record.setKeyIv(cursor.getBlob(cursor.getColumnIndex(decode('\ua238', 376, 12).intern())));
                record.setKeyData(cursor.getBlob(cursor.getColumnIndex(decode('\ubbc8', 388, 12).intern())));
                list.add(record);
                // The cursor must advance inside the loop, otherwise isAfterLast never becomes
                // true.
                cursor.moveToNext();
                int i3 = primaryState + 1;
                primarySeed = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = secondarySeed << 64;
                    secondaryState = i4 / 18374;
                } else {
                    int i4 = secondarySeed + 35;
                    secondaryState = i4 % 128;
                }
            }
        } else {
            int i3 = primarySeed + 93;
            primaryState = i3 % 128;
            int i4 = 2 % 2;
        }
        // The cursor is closed before returning; each Record already holds the values it copied
        // out of the cursor.
        cursor.close();
        return list;
    }

    @Override
    BaseDbTask.CheckResult prepare(SQLiteDatabase db) {
        try {
            int i = 2 % 2;
            int i1 = primarySeed + 115;
            primaryState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = secondarySeed + 71;
                secondaryState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 2 % 2;
                }
            } else {
                int i2 = secondarySeed - 30;
                secondaryState = i2 * 26324;
                if (i2 % 2 != 0) {
                    int i3 = 2 % 2;
                }
            }
            decode('\0', 400, 14).intern();
            // With no rows at all the check fails outright, so an empty table never counts as
            // intact.
            List<Record> allRecords = loadAllRecords(db);
            if (allRecords.size() <= 0) {
                int i2 = secondarySeed + 19;
                secondaryState = i2 % 128;
                if (i2 % 2 == 0) {
                }
                decode('\udc88', 414, 26).intern();
                return BaseDbTask.CheckResult.FAILED;
            }
            boolean verified = false;
            Iterator<Record> iterator = allRecords.iterator();
            int i2 = primaryState + 29;
            primarySeed = i2 % 128;
            if (i2 % 2 != 0) {
            }
            // Stops at the first record whose stored hash verifies.
            while (iterator.hasNext()) {
                Record dbRecord = iterator.next();
                String dataToVerify = dbRecord.buildDigest();
                // Each row's digest is rebuilt from its stored name, alias and IV and then checked
                // against its stored hash. For example, with three rows where only the second
                // verifies, the loop stops at the second row and the result is PASSED. One
                // matching row is enough; the rows that do not match are not reported.
                verified = CardCipher.verify(decode('\u2be8', 0, 12).intern(), dbRecord.getKeyData(), dataToVerify.getBytes());
                if (!verified) {
                    continue;
                }
                int i3 = primarySeed + 79;
                primaryState = i3 % 128;
                decode('\u1a66', 440, 29).intern();
                break;
            }
            if (verified) {
                int i3 = primaryState + 21;
                primarySeed = i3 % 128;
                BaseDbTask.CheckResult result = BaseDbTask.CheckResult.PASSED;
                if (i3 % 2 != 0) {
                    ((TokenDatabase) null).baseHashCode();
                }
                return result;
            }
            // Reached when no row verified, including the case where every row's hash fails the
            // check.
            return BaseDbTask.CheckResult.FAILED;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    A1001011 findRecord(SQLiteDatabase db, String keyName) {
        int i = 2 % 2;
        int i1 = primarySeed + 29;
        primaryState = i1 % 128;
        Cursor result;
        if (i1 % 2 == 0) {
            String[] args = new String[1];
            args[1] = keyName;
            // The query is bound with the requested name. The cursor is closed on every path that
            // returns, including the early return when no row matches.
            result = db.rawQuery(decode('\0', 4942, 113).intern(), args);
        } else {
            String[] args = {keyName};
            result = db.rawQuery(decode('\0', 469, 74).intern(), args);
        }
        if (!result.moveToFirst()) {
            int i2 = primarySeed + 67;
            primaryState = i2 % 128;
            int i3 = 2 % 2;
            result.close();
            return null;
        }
        byte[] keyData = null;
        // The putEmpty name returns the raw IV column as the key, mirroring writeRecord, which
        // stored that name's bytes without encryption.
        if (decode('\u7847', 28, 12).intern().equals(keyName)) {
            int i2 = secondaryState + 117;
            secondarySeed = i2 % 128;
            keyData = result.getBlob(result.getColumnIndex(decode('\ua238', 376, 12).intern()));
        } else {
            // Without a CardCipher provider an encrypted row cannot be read back, so the method
            // closes the cursor and returns null, just as it does when no row matches.
            if (!CardCipher.hasProvider()) {
                int i2 = secondarySeed + 89;
                secondaryState = i2 % 128;
                int branch;
                if (i2 % 2 == 0) {
                    int i3 = primaryState + 75;
                    primarySeed = i3 % 128;
                    branch = i3 % 2 != 0 ? 93 : 19;
                } else {
                    int i3 = primaryState + 61;
                    primarySeed = i3 % 128;
                    branch = i3 % 2 != 0 ? 104 : 71;
                }
                result.close();
                if (branch == 71) {
                    return null;
                }
                int i3 = primaryState + 55;
                primarySeed = i3 % 128;
                if (i3 % 2 != 0) {
                    ((TokenDatabase) null).baseHashCode();
                }
                return null;
            }
            try {
                // Reads the IV column, wraps it in A1111000 and passes it to CardCipher.decrypt. A
                // NullPointerException is reported through ReportUtils with its stack trace, plus
                // a second event when the column itself is null. keyData then stays null and the
                // record is still returned, with a null key.
                keyData = CardCipher.decrypt(new A1111000(result.getBlob(result.getColumnIndex(decode('\ua238', 376, 12).intern()))));
            } catch (NullPointerException e) {
                ReportUtils.reportEvent(decode('\u7cdd', 543, 3).intern(), Log.getStackTraceString(e));
                if (result.getBlob(result.getColumnIndex(decode('\ua238', 376, 12).intern())) == null) {
                    ReportUtils.reportEvent(decode('\u7cdd', 543, 3).intern(), decode('\0', 546, 27).intern());
                }
            }
        }
        // The alias and key are copied into final locals before the cursor closes, so the returned
        // record does not read from the cursor afterwards.
        final String alias = result.getString(result.getColumnIndex(decode('\u037a', 364, 12).intern()));
        final byte[] key = keyData;
        // A0111100 returns the captured alias and A0000010 returns the captured key bytes, the
        // same array that came from the cursor or from decrypt. getStoredName and replaceRecord
        // rely on this mapping.
        A1001011 record = new A1001011() {
            private static int readSeed = 0;
            private static int readState = 1;

            @Override
            public String A0111100() {
                int i2 = readState + 119;
                readSeed = i2 % 128;
                if (i2 % 2 != 0) {
                }
                String str = alias;
                int i3 = readState + 53;
                readSeed = i3 % 128;
                if (i3 % 2 != 0) {
                }
                return str;
            }

            @Override
            public byte[] A0000010() {
                int i2 = readSeed + 71;
                readState = i2 % 128;
                if (i2 % 2 == 0) {
                }
                byte[] bArr = key;
                int i3 = readState + 89;
                readSeed = i3 % 128;
                return bArr;
            }
        };
        result.close();
        return record;
    }

    void saveRecord(SQLiteDatabase db, A1001011 record) {
        int i = 2 % 2;
        int i1 = 2 % 2;
        int i2 = primaryState + 83;
        primarySeed = i2 % 128;
        boolean useAlternate;
        if (i2 % 2 != 0) {
            int i3 = secondaryState >> 100;
            secondarySeed = i3 - 1427;
            useAlternate = i3 * 2 != 0;
        } else {
            int i3 = secondaryState + 13;
            secondarySeed = i3 % 128;
            useAlternate = i3 % 2 != 0;
        }
        if (useAlternate) {
            int i3 = primaryState + 29;
            primarySeed = i3 % 128;
            if (i3 % 2 != 0) {
            }
            int i4 = 2 % 2;
            // Both branches call replaceRecord, so the record's alias and key replace any row
            // already stored under the chosen fixed name.
            replaceRecord(db, decode('\0', 5, 96).intern(), record);
        } else {
            // This fixed name is the one findFirstRecord reads back, and the one writeRecord skips
            // quietly when no CardCipher provider is present.
            replaceRecord(db, decode('\0', 40, 12).intern(), record);
        }
        int i3 = secondaryState + 23;
        secondarySeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = primarySeed + 75;
            primaryState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 56 / 0;
            }
        }
    }

    A1001011 findFirstRecord(SQLiteDatabase db) {
        int i = 2 % 2;
        int i1 = primarySeed + 17;
        primaryState = i1 % 128;
        if (i1 % 2 == 0) {
        }
        int i2 = 2 % 2;
        int i3 = primaryState + 17;
        primarySeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = secondarySeed + 87;
            secondaryState = i4 % 128;
            if (i4 % 2 == 0) {
            }
        } else {
            int i4 = secondarySeed - 75;
            secondaryState = i4 >> -40;
            if (i4 / 2 == 0) {
            }
        }
        // Reads the row under the fixed name that saveRecord writes, giving back the alias and
        // decrypted key, or null when the row is missing or cannot be decrypted.
        A1001011 findRecord = findRecord(db, decode('\0', 40, 12).intern());
        int i4 = 2 % 2;
        int i5 = secondaryState + 61;
        secondarySeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = primarySeed + 15;
            primaryState = i6 % 128;
            if (i6 % 2 == 0) {
            }
            int i7 = 2 % 2;
        }
        return findRecord;
    }

    void deleteRecord(SQLiteDatabase db, String alias) {
        int i = 2 % 2;
        int i1 = primaryState + 15;
        primarySeed = i1 % 128;
        if (i1 % 2 != 0) {
        }
        int i2 = 2 % 2;
        int i3 = secondaryState + 51;
        secondarySeed = i3 % 128;
        long rowCount;
        boolean delete;
        if (i3 % 2 != 0) {
            int i4 = primaryState + 39;
            primarySeed = i4 % 128;
            // countRows gives the number of rows for this alias, and that number is kept so it can
            // be compared with the delete result below.
            rowCount = countRows(db, decode('\u2be8', 0, 14).intern(), decode('\uf850', 35, 72).intern(), new String[]{alias});
            if (rowCount != 1L) {
                int i5 = primarySeed + 79;
                primaryState = i5 % 128;
                int i6 = primaryState + 27;
                primarySeed = i6 % 128;
                delete = true;
            } else {
                int i5 = primarySeed + 49;
                primaryState = i5 % 128;
                delete = false;
            }
        } else {
            int i4 = 2 % 2;
            rowCount = countRows(db, decode('\u2be8', 0, 12).intern(), decode('\uf850', 12, 16).intern(), new String[]{alias});
            // When no row matches nothing is deleted and no exception is thrown, so deleting an
            // unknown alias does nothing.
            delete = rowCount != 0L;
        }
        if (delete) {
            SQLiteStatement statement = db.compileStatement(decode('\u0e5b', 573, 47).intern());
            statement.bindString(1, alias);
            int rowsAffected = statement.executeUpdateDelete();
            statement.clearBindings();
            statement.close();
            // The delete must remove exactly as many rows as were counted. For example, a count of
            // 2 requires executeUpdateDelete to return 2, and any other number throws A0010001.
            if (rowsAffected != rowCount) {
                throw new A0010001("");
            }
        }
        int i4 = secondarySeed + 33;
        secondaryState = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    void clearAll(SQLiteDatabase db) {
        int i = 2 % 2;
        int i1 = 2 % 2;
        int i2 = secondarySeed + 73;
        secondaryState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 2 % 2;
            db.delete(decode('\u2be8', 1, 79).intern(), null, null);
        } else {
            // A delete with a null where clause removes every row but keeps the table, so
            // createTable need not run again; prepare will then report FAILED until a row is
            // written.
            db.delete(decode('\u2be8', 0, 12).intern(), null, null);
        }
        int i3 = secondarySeed + 33;
        secondaryState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 2 % 2;
            int i5 = primarySeed + 113;
            primaryState = i5 % 128;
        } else {
            int i4 = primaryState + 61;
            primarySeed = i4 % 128;
            if (i4 % 2 != 0) {
            }
        }
    }

    @Override
    void createTable(SQLiteDatabase db) {
        int i = 2 % 2;
        int i1 = secondaryState + 107;
        secondarySeed = i1 % 128;
        decode('\u7ccb', 620, 8).intern();
        // Runs the decoded table definition through execSQL; this is the override BaseDbTask calls
        // to create the schema.
        db.execSQL(decode('\0', 628, 141).intern());
        int i2 = 2 % 2;
        int i3 = primaryState + 123;
        primarySeed = i3 % 128;
        boolean fail;
        if (i3 % 2 != 0) {
            int i4 = secondaryState % 88;
            secondarySeed = i4 * 29596;
            fail = i4 % 5 != 0;
        } else {
            int i4 = secondaryState + 17;
            secondarySeed = i4 % 128;
            fail = i4 % 2 != 0;
        }
        if (fail) {
            int i4 = primaryState + 43;
            primarySeed = i4 % 128;
            if (i4 % 2 != 0) {
            }
            int i5 = 2 % 2;
            ((TokenDatabase) null).baseHashCode();
        } else {
            int i4 = 2 % 2;
            int i5 = primarySeed + 1;
            primaryState = i5 % 128;
            if (i5 % 2 == 0) {
            }
            int i6 = 2 % 2;
        }
    }

    // Decodes an entry of the string table.
    private static String decode(char key, int offset, int length) {
        int i = 2 % 2;
        int i1 = secondarySeed + 45;
        secondaryState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = primaryState + 91;
            primarySeed = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 2 % 2;
            }
        }
        char[] cs = new char[length];
        int index = 0;
        while (index < length) {
            int i2 = primaryState + 13;
            primarySeed = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 2 % 2;
            }
            int i3 = secondaryState + 121;
            secondarySeed = i3 % 128;
            if (i3 % 2 != 0) {
                cs[index] = (char) (int) (strings[offset * index] % (index ^ stringKey) % key);
                index += 17;
            } else {
                int i4 = 2 % 2;
                int i5 = primarySeed + 119;
                primaryState = i5 % 128;
                if (i5 % 2 == 0) {
                }
                // Each output char is strings[offset + index] XOR (index times stringKey) XOR key,
                // narrowed to 16 bits. At index 0 the middle term is zero, so the first char is
                // just strings[offset] XOR key. The same slice decoded with a different key gives
                // different text.
                cs[index] = (char) (int) (strings[offset + index] ^ index * stringKey ^ key);
                index++;
            }
        }
        return new String(cs);
    }

    // Decodes the packed string table data.
    private static String decodeTable(int length, char key, int offset) {
        int i = 2 % 2;
        int i1 = primaryState + 95;
        primarySeed = i1 % 128;
        char[] cs = new char[length];
        int index = i1 % 2 != 0 ? 1 : 0;
        int i2 = 2 % 2;
        while (index < length) {
            // Uses the same XOR scheme as decode but reads from table with tableKey; offset plus
            // length must stay within table.
            cs[index] = (char) (int) (table[offset + index] ^ index * tableKey ^ key);
            index++;
            int i3 = primaryState + 3;
            primarySeed = i3 % 128;
            if (i3 % 2 != 0) {
            }
            int i4 = 2 % 2;
        }
        return new String(cs);
    }

    static void initTable() {
        // Sets the key and the source array that decodeTable reads; the static initializer calls
        // this before any decodeTable call.
        tableKey = 7819632605745814874L;
        table = new char[]{};
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(t), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Mutable holder for one row, filled either by writeRecord before binding or by loadAllRecords
     * from a cursor. keyIv carries the stored key blob, keyData carries the integrity hash, and
     * the private constructor keeps creation inside TokenDatabase.
     */
    static class Record {
        private static int accessSeed = 0;
        private static int accessState = 1;
        private String keyName;
        private byte[] keyData;
        private String keyAlias;
        /**
         * Defaults to a zero-length array so buildDigest and the blob binding see a non-null value
         * when no key bytes were supplied.
         */
        private byte[] keyIv = new byte[0];

        private Record() {}

        String getKeyName() {
            int i = accessSeed + 13;
            accessState = i % 128;
            return keyName;
        }

        void setKeyName(String name) {
            int i = accessSeed + 35;
            accessState = i % 128;
            if (i % 2 == 0) {
            }
            keyName = name;
            int i1 = accessSeed + 81;
            accessState = i1 % 128;
            if (i1 % 2 == 0) {
            }
        }

        String getKeyAlias() {
            int i = accessState + 109;
            accessSeed = i % 128;
            if (i % 2 != 0) {
            }
            String s = keyAlias;
            int i1 = accessSeed + 119;
            accessState = i1 % 128;
            return s;
        }

        void setKeyAlias(String alias) {
            int i = accessSeed + 73;
            accessState = i % 128;
            keyAlias = alias;
            if (i % 2 == 0) {
                ((Record) null).baseHashCode();
            }
        }

        byte[] getKeyIv() {
            int i = accessState + 71;
            accessSeed = i % 128;
            if (i % 2 != 0) {
            }
            byte[] bs = keyIv;
            int i1 = accessSeed + 91;
            accessState = i1 % 128;
            return bs;
        }

        void setKeyIv(byte[] iv) {
            int i = accessState + 55;
            accessSeed = i % 128;
            keyIv = iv;
            if (i % 2 != 0) {
                ((Record) null).baseHashCode();
            }
        }

        byte[] getKeyData() {
            int i = accessSeed + 123;
            accessState = i % 128;
            // Returns the hash that writeRecord set from CardCipher.hash, or the blob
            // loadAllRecords read from the hash column.
            byte[] bs = keyData;
            if (i % 2 == 0) {
                ((Record) null).baseHashCode();
            }
            return bs;
        }

        void setKeyData(byte[] data) {
            int i = accessState + 9;
            accessSeed = i % 128;
            if (i % 2 != 0) {
            }
            keyData = data;
            int i1 = accessState + 9;
            accessSeed = i1 % 128;
            if (i1 % 2 != 0) {
                ((Record) null).baseHashCode();
            }
        }

        String buildDigest() {
            // Java string concatenation turns a null name or alias into the text "null", so a row
            // missing either field still yields a digest. writeRecord and prepare must build it
            // the same way for verification to match.
            String s = keyName + keyAlias + HexCodec.encodeHex(keyIv);
            int i = accessSeed + 103;
            accessState = i % 128;
            if (i % 2 == 0) {
            }
            return s;
        }

        private int baseHashCode() {
            // Calls Object's hashCode through super, giving the identity-based hash code.
            return super.hashCode();
        }
    }

    /**
     * Returns Object's identity-based hash code for this database instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
