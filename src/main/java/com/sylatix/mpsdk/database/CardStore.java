/*
 * Persists key records in a SQLite database reached through the inherited dbHelper. saveRecord
 * encrypts the key and builds a string from the alias, the key's own alias and the ciphertext hex.
 * It passes that string through a method looked up by reflection, signs the result, and binds
 * ciphertext, key alias, signature and alias into one of two compiled statements, chosen by
 * whether a row for the alias already exists. findRecord reads one row back and decrypts it into a
 * CardRecord. performSync rebuilds the signed string for listed rows and verifies signatures until
 * one passes. SQL text, column names and the method name all come from the static decoders at the
 * bottom.
 */
package com.sylatix.mpsdk.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.componentinterface.service.KeyData;
import com.sylatix.mpsdk.core.config.CardEntry;
import com.sylatix.mpsdk.core.config.SdkContext;
import com.sylatix.mpsdk.database.status.IntegrityStatus;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayMixer;

@SuppressWarnings("UnusedDeclaration")
public final class CardStore extends SecureSessionBase {

    /**
     * Source table and key for decryptString: character i of a result is charTable[s + i] mixed
     * with i * charKey.
     */
    private static char[] charTable;
    private static long charKey;
    /**
     * Step table that decodeLiteral reads its byte increments from.
     */
    private static byte[] emptyBytes;
    /**
     * xorKeyInt, xorKeyLong and maskChar are XORed into every character decryptWithKey produces;
     * initMasks sets them.
     */
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static char maskChar;
    /**
     * Subtracted from each character transformChars builds.
     */
    private static int charOffset;

    // Tables and keys used by the string decoders below.
    static {
        // The order of these calls does not matter to the decoders, which run only from instance
        // methods after class initialisation has finished.
        initCharOffset();
        initMasks();
        initLiteralTable();
        charTable = new char[]{};
        charKey = -6810585984587248094L;
    }

    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final boolean isReady() {
        return super.isReady();
    }

    @Override
    public final void release() {
        super.release();
    }

    public CardStore(SdkContext sdk) {
        super(sdk);
    }

    /**
     * Writes data under alias, choosing between two statements by whether the alias already has a
     * row. A null key stores a null ciphertext column and signs the string built from empty bytes
     * instead.
     */
    public final void saveRecord(String alias, KeyData data) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();

        boolean rewrite;

        // A null or empty alias skips the lookup and takes the second statement.
        if (alias != null && !alias.isEmpty()) {

            SQLiteDatabase reader = dbHelper.getReadableDatabase();

            String cond = decryptString(21, '\u3267', 219);

            String[] args = {alias};

            String selection = decryptWithKey(-796163984,
                    transformChars(1, true, 4, new char[]{}, 34978).intern(), '\0',
                    transformChars(2, false, 11, new char[]{}, 33299).intern(),
                    transformChars(1, true, 4, new char[]{}, 32229).intern()).intern();

            // Counts rows in the table named by cond that match selection, with the alias as the
            // only argument; any nonzero count selects the first statement.
            long count = DatabaseUtils.queryNumEntries(reader, cond.intern(), selection, args);

            rewrite = count != 0;

        } else {

            rewrite = false;

        }

        SQLiteStatement statement;

        if (rewrite) {
            statement = database
                    .compileStatement(
                            decryptString(108, '\0', 111)
                                    .intern()
                    );
        } else {
            statement = database
                    .compileStatement(
                            decryptString(111, '\u1b26', 0)
                                    .intern()
                    );
        }

        byte[] pin = data.getKey();
        String pinAlias = data.getAlias();
        ByteArrayValue encrypted = encrypt(pin);

        // Both branches build alias + pinAlias + hex and bind positions 2 and 3 the same way; they
        // differ only in the ciphertext part and in position 1.
        if (pin != null) {
            StringBuilder combined = new StringBuilder().append(alias).append(pinAlias).append(ByteBuffer2
                    .wrap(encrypted.getData())
                    .toHexString());

            String pinHash;

            try {
                // Looks up a public no-argument method on Object by the decoded name and invokes
                // it on the builder; the String it returns is what gets signed.
                pinHash = (String) Object.class
                        .getMethod(
                                decodeLiteral(
                                        (short) 0,
                                        0,
                                        (short) 1
                                ),
                                (Class<?>[]) null
                        )
                        .invoke(combined, (Object[]) null);
            } catch (Throwable error) {
                // InvocationTargetException carries the invoked method's own exception as its
                // cause, so that cause is rethrown; an error without a cause is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause == null) {
                    throw sneakyThrow(error);
                }
                throw sneakyThrow(cause);
            }

            // Parameter 1 takes the ciphertext, 2 the key alias, 3 the signature and 4 (bound
            // below) the alias, so both compiled statements must use this order.
            statement.bindBlob(1, encrypted.getData());

            byte[] keyBytes = sign(pinHash);

            statement.bindString(2, pinAlias);
            statement.bindBlob(3, keyBytes);

        } else {
            String pinHash;

            StringBuilder combined = new StringBuilder().append(alias).append(pinAlias).append(ByteBuffer2
                    .wrap(new byte[0])
                    .toHexString());

            try {
                pinHash = (String) Object.class
                        .getMethod(
                                decodeLiteral(
                                        (short) 0,
                                        0,
                                        (short) 1
                                ),
                                (Class<?>[]) null
                        )
                        .invoke(combined, (Object[]) null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause == null) {
                    throw sneakyThrow(error);
                }
                throw sneakyThrow(cause);
            }

            // No key: parameter 1 is SQL NULL and the signed string ends in the hex of an empty
            // array.
            statement.bindNull(1);

            byte[] keyBytes = sign(pinHash);

            statement.bindString(2, pinAlias);
            statement.bindBlob(3, keyBytes);

        }

        statement.bindString(4, alias);

        // Runs the chosen statement once; clearBindings then drops the four bound values from the
        // statement.
        statement.executeUpdateDelete();

        statement.clearBindings();
    }

    /**
     * Returns the first row matching alias as a CardRecord, or null when no row matches. The
     * record's alias comes from the stored key-alias column and its key is the decrypted blob.
     */
    public final KeyData findRecord(String alias) {
        ensureReady();

        SQLiteDatabase reader = dbHelper.getReadableDatabase();

        String query = decryptString(84, '\0', 240).intern();

        String[] args = {alias};

        Cursor cursor = reader.rawQuery(query, args);

        CardRecord record = null;
        if (cursor.moveToFirst()) {
            // The blob is wrapped in TagBytes for decrypt; this column name is decoded from the
            // same arguments listRecords uses for the encrypted key.
            byte[] key = decrypt(new TagBytes(
                    cursor.getBlob(
                            cursor.getColumnIndex(
                                    decryptString(11, '\u3424', 324)
                                            .intern()
                            )
                    )
            ));

            String hash = cursor.getString(cursor.getColumnIndex(
                    decryptString(19, '\u9e76', 335)
                            .intern()
            ));

            record = new CardRecord(this, hash, key);
        }

        cursor.close();

        return record;
    }

    /**
     * Reads every row of the decoded query into CardEntry objects holding record id, key alias,
     * encrypted key blob and signature blob. It returns an empty list when there are no rows, and
     * decodes the column names again for each row.
     */
    private List<CardEntry> listRecords() {

        SQLiteDatabase reader = dbHelper.getReadableDatabase();

        Cursor cursor = reader.rawQuery(decryptString(35, '\0', 371).intern(), null);

        List<CardEntry> list = new ArrayList<>();

        if (cursor.moveToFirst()) {
            // moveToFirst positions on the first row; the loop advances with moveToNext until the
            // cursor is past the last row.
            while (!cursor.isAfterLast()) {
                CardEntry entry = new CardEntry();

                String row = cursor.getString(
                        cursor.getColumnIndex(decryptString(7, '\0', 406).intern()));

                entry.setRecordId(row);
                entry.setKeyAlias(
                        cursor.getString(
                                cursor.getColumnIndex(
                                        decryptString(19, '\u9e76', 335)
                                                .intern()
                                )
                        )
                );
                entry.setEncryptedKey(
                        cursor.getBlob(cursor.getColumnIndex(
                                decryptString(11, '\u3424', 324).intern()
                        ))
                );
                entry.setSignature(
                        cursor.getBlob(cursor.getColumnIndex(
                                decryptString(8, '\0', 413).intern()
                        ))
                );

                list.add(entry);

                cursor.moveToNext();
            }
        }

        cursor.close();

        return list;
    }

    /**
     * Deletes from the table named by the same decode arguments as the count in saveRecord; a null
     * where clause removes every row.
     */
    public final void deleteAll() {
        dbHelper.getWritableDatabase().delete(decryptString(21, '\u3267', 219).intern(), null, null);
    }

    /**
     * For each CardEntry, rebuilds recordId + keyAlias + encrypted key, runs it through the same
     * reflected method as saveRecord and checks the stored signature with verify, ending at the
     * first success. The outcome only decides whether one more string is decoded.
     */
    @Override
    public final void performSync() {
        List<CardEntry> list = listRecords();
        boolean found = false;

        // Stops at the first record whose signature verifies.
        for (int i = 0; !found && i < list.size(); i++) {
            String hash = list.get(i).getKeyAlias();

            StringBuilder sb = new StringBuilder().append(list.get(i).getRecordId());
            // The ByteBuffer2 is appended as an object, so StringBuilder uses its String.valueOf
            // form rather than calling toHexString as saveRecord does.
            sb.append(hash)
                    .append(ByteBuffer2.wrap(list.get(i).getEncryptedKey()));

            String comparison;
            try {
                comparison = (String) Object.class
                        .getMethod(decodeLiteral(
                                (short) 0,
                                0,
                                (short) 1
                        ), (Class<?>[]) null)
                        .invoke(sb, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw sneakyThrow(e);
                }
                throw sneakyThrow(cause);
            }

            String re = decryptString(17, '\uf68b', 354).intern();
            byte[] salt = list.get(i).getSignature();

            // getBytes uses the platform default charset.
            found = verify(re, salt, comparison.getBytes());
        }

        int status = found ? IntegrityStatus.VALID : IntegrityStatus.INVALID;

        if (status == IntegrityStatus.VALID) {
            // The decoded string is not used further.
            decryptWithKey(0,
                    transformChars(1, true, 4, new char[]{}, 34978).intern(), '\u715f',
                    transformChars(17, false, 28, new char[]{}, 31534).intern(),
                    transformChars(2, true, 4, new char[]{}, 25503).intern()).intern();
        }
    }

    /**
     * Builds n characters from charTable starting at index s: each is charTable[s + i] XOR (i *
     * charKey) XOR k, cut to its low 16 bits by the char cast. For n = 3 and s = 10 it reads
     * charTable[10], [11] and [12], with multipliers 0, charKey and 2 * charKey.
     */
    private static String decryptString(int n, char k, int s) {
        char[] out = new char[n];
        for (int i = 0; i < n; i++) out[i] = (char) (int) (charTable[s + i] ^ i * charKey ^ k);

        return new String(out);
    }

    /**
     * Decodes dataCharsStr one character at a time. Working copies of the key and salt are first
     * adjusted (key[0] XOR secretKey, salt[2] plus recordSize). Before each character,
     * ArrayMixer.mix is called with them and the index. keyCharsStr needs at least four characters
     * and saltCharsStr at least three, and a null argument fails when it is cloned or read.
     */
    private static String decryptWithKey(int recordSize, String saltCharsStr, char secretKey, String dataCharsStr, String keyCharsStr) {

        final char[] keyChars = keyCharsStr != null ? keyCharsStr.toCharArray() : null;

        final char[] dataChars = dataCharsStr != null ? dataCharsStr.toCharArray() : null;

        final char[] saltChars = saltCharsStr != null ? saltCharsStr.toCharArray() : null;

        final char[] key = keyChars.clone();
        final char[] salt = saltChars.clone();

        key[0] ^= secretKey;
        salt[2] += (char) recordSize;

        final char[] dataCharsEnc = new char[dataChars.length];

        for (int i = 0; i < dataCharsEnc.length; i++) {
            ArrayMixer.mix(key, salt, i);
            // (i + 3) % 4 walks key indexes 3, 0, 1, 2, and so on, so i = 0 uses key[3]; the long
            // result is cut to its low 16 bits.
            dataCharsEnc[i] = (char) (int) (dataChars[i] ^ key[(i + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ maskChar);
        }

        return new String(dataCharsEnc);
    }

    /**
     * Builds length characters as nextCharOffset + keysChars[i] - charOffset, each kept to 16
     * bits, then rotates them left by rotation places and optionally reverses them. keysChars must
     * hold at least length entries, and rotation must not exceed length.
     */
    private static String transformChars(int rotation, boolean reverseOrder, int length, char[] keysChars, int nextCharOffset) {

        char[] keyChars = new char[length];
        for (int i = 0; i < length; i++) {
            keyChars[i] = (char) (nextCharOffset + keysChars[i]);
            keyChars[i] -= charOffset;
        }

        if (rotation > 0) {
            char[] buffer = new char[length];

            System.arraycopy(keyChars, 0, buffer, 0, length);

            // Left rotation: for length 4 and rotation 1, [a, b, c, d] becomes [b, c, d, a]; the
            // first rotation characters move to the end and the rest shift to the front.
            System.arraycopy(buffer, 0, keyChars, length - rotation, rotation);

            System.arraycopy(buffer, rotation, keyChars, 0, length - rotation);
        }

        // Reversal runs after rotation, so [b, c, d, a] becomes [a, d, c, b].
        if (reverseOrder) {
            char[] buffer = new char[length];

            for (int i = 0; i < length; i++) {
                buffer[i] = keyChars[length - i - 1];
            }

            keyChars = buffer;
        }
        return new String(keyChars);
    }

    static void initMasks() {
        xorKeyInt = 0;
        xorKeyLong = 8209999954834490544L;
        maskChar = '\0';
    }

    private static void initLiteralTable() {
        emptyBytes = new byte[]{};
    }

    /**
     * Produces 8 - 2s bytes: the first is 116 - 12f, and each next one is the previous plus
     * table[k] + 3, with k starting at 7t + 4. Every call here passes (0, 0, 1), giving 8 bytes
     * with k running from 11 to 17. The deprecated String(byte[], int) constructor, hence the
     * suppression, uses 0 as the high byte, so each byte becomes a char from 0 to 255.
     */
    @SuppressWarnings("deprecation")
    private static String decodeLiteral(short f, int s, short t) {

        int off = 116 - f * 12;
        int length = 8 - s * 2;
        int k = t * 7 + 4;
        byte[] table = emptyBytes;
        int i = -1;
        byte[] result = new byte[length];
        int last = length - 1;

        // With no table, the start value and k shift once before the loop.
        if (table == null) {
            off = last + off + 3;
            k++;
        }

        do {
            i++;
            result[i] = (byte) off;
            // Breaking before the step keeps table reads to length - 1.
            if (i == last) break;
            off = off + table[k] + 3;
            k++;
        } while (true);

        return new String(result, 0);
    }

    static void initCharOffset() {
        charOffset = 165;
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so checked exceptions pass
     * through without a throws clause. The RuntimeException return type lets callers write throw
     * so the compiler sees the branch end. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
