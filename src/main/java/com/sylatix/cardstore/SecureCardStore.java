/*
 * Migrates stored card records, expiring tokens and token bundles from old tables into new ones
 * during a database upgrade, passing each sensitive blob through DeviceIdCipher on the way. Every
 * table name, column name, SQL statement and error message comes from decodeString, which reads a
 * char table that the static initializer builds from a second, delta-coded short table. The static
 * setup must finish before upgrade runs, and upgrade creates the cipher helper that all three
 * migration phases share. Each phase reads every old row into an array, closes its cursor, deletes
 * the old rows, and only then inserts the converted rows.
 */
package com.sylatix.cardstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.secure.keystore.CardRecord;
import com.sylatix.secure.keystore.ExpiringToken;
import com.sylatix.secure.keystore.TokenBundle;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Implements DatabaseUpgrade; one instance is needed per upgrade call because cardCrypto is
 * rebuilt from the context and provider passed to upgrade.
 */
public final class SecureCardStore implements DatabaseUpgrade
{
    /**
     * XOR key that decodeTableString applies together with each char's index.
     */
    private static long tableKey;
    private static char[] tableChars;
    private static int shortTableOffset;
    private static int charBase;
    private static int lengthBias;
    /**
     * Delta-coded values that decodeIndexed walks backwards; filled by initShortTable from 3660
     * decoded chars read as 1830 big-endian shorts.
     */
    private static short[] shortTable;
    /**
     * Never assigned in the code shown, so decodeIndexed always takes its shortTable branches.
     */
    private static byte[] byteTable;
    private static byte[] methodNameBytes;
    /**
     * The 910-char table that decodeString slices; the offsets used in upgrade run back to back
     * (87+7=94, 94+16=110, ... 885+25=910), so together the strings fill it exactly.
     */
    private static char[] stringChars;
    private static long stringKey;

    /**
     * Kept from the constructor and handed to DeviceIdCipher, together with the CryptoProvider
     * that upgrade receives.
     */
    private final CipherConfig cryptoProvider;
    /**
     * Null until upgrade runs; every encryptWithAndroidId and getDeviceIdHash call goes through
     * this instance.
     */
    private DeviceIdCipher cardCrypto;

    static
    {
        try
        {
            // Order matters: decodeTableString in initShortTable reads tableChars, and
            // decodeIndexed below needs the lengthBias, shortTableOffset, charBase and shortTable
            // that initShortTable sets.
            initTableChars();
            initShortTable();
            initMethodNameBytes();
            // Build the char table used by decodeString
            char[] chars = new char[910];
            // With lengthBias 5796, the first call yields 5796 - 3976 = 1820 chars and the
            // charset-name call yields 5796 - 5786 = 10; the encoded bytes are read as big-endian
            // chars, so at least 1820 bytes are needed to fill 910 chars, or get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(decodeIndexed((byte) 0, -3976, (short) 0, -183413511, 810042939).intern()
                    .getBytes(decodeIndexed((byte) 0, -5786, (short) 0, -183413438, 810044758).intern()))
                    .asCharBuffer().get(chars, 0, 910);
            stringChars = chars;
            stringKey = -132164614890335900L;
        }
        catch (UnsupportedEncodingException e)
        {
            // sneakyThrow lets the checked UnsupportedEncodingException escape a static
            // initializer, where the JVM wraps it in ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }

    public SecureCardStore(CipherConfig cryptoProvider)
    {
        this.cryptoProvider = cryptoProvider;
    }

    @Override
    public final void upgrade(SQLiteDatabase db, Context context, CryptoProvider cryptoProvider)
    {
        // Crypto provider for android store operations
        this.cardCrypto = new DeviceIdCipher(context, this.cryptoProvider, cryptoProvider);

        // Get old records, convert to the new format, and store
        Cursor cardCursor = db.rawQuery(decodeString(87, '\0', 0).intern(), null);
        // An empty cursor skips the whole card phase, so no rows are deleted and none are
        // inserted.
        if (cardCursor.moveToFirst())
        {
            // Rows are stored only on success, and idx advances only then, so a failed row leaves
            // no gap; unused slots stay null at the end of the array.
            CardRecord[] records = new CardRecord[cardCursor.getCount()]; // Preserve order
            int idx = 0;
            do
            {
                try
                {
                    // Fetch all the entries, convert them, and store them in the new format
                    String type = cardCursor.getString(cardCursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern()));
                    String expiry = cardCursor.getString(cardCursor.getColumnIndex(decodeString(16, '\0', 94).intern()));
                    String name = cardCursor.getString(cardCursor.getColumnIndex(decodeString(15, '\0', 110).intern()));
                    // The old blob and the device-id hash from cardCrypto go through the static
                    // encrypt, and the result is kept for re-encoding with encryptWithAndroidId at
                    // insert time.
                    byte[] token = DeviceIdCipher.encrypt(
                            cardCursor.getBlob(cardCursor.getColumnIndex(decodeString(16, '\ube01', 125).intern())),
                            cardCrypto.getDeviceIdHash());

                    // Temporary storage since we have to delete the table
                    records[idx++] = new CardRecord(type, expiry, name, token);
                }
                catch (GeneralSecurityException | FallbackException e)
                {
                    // If the reflected call returns normally, the row is dropped and the loop
                    // continues; if it throws, the exception propagates and migration stops with
                    // the cursor still open.
                    invokeThrowableMethod(e);
                }
            }
            while (cardCursor.moveToNext());
            // The cursor is closed before the delete, and all rows are already buffered, because a
            // null where clause removes every row of the old table.
            cardCursor.close(); // Close and delete old table
            db.delete(decodeString(11, '\0', 141).intern(), null, null);

            // Store in the new table
            for (CardRecord record : records)
            {
                if (record == null)
                {
                    continue; // Entry could not be converted
                }
                try
                {
                    // A new statement is compiled for each record, so no clearBindings is needed
                    // here, unlike the token and bundle loops.
                    SQLiteStatement stmtInsert = db.compileStatement(decodeString(110, '\uba47', 152).intern());
                    stmtInsert.bindBlob(1, this.cardCrypto.encryptWithAndroidId(record.getToken()));
                    stmtInsert.bindString(2, record.getExpiry());
                    stmtInsert.bindString(3, record.getHolderName());
                    stmtInsert.bindString(4, record.getCardNumber());

                    // executeInsert returns -1 when SQLite inserts no row.
                    if (stmtInsert.executeInsert() == -1)
                    {
                        throw new ServiceException(decodeString(30, '\0', 262).intern());
                    }
                }
                catch (GeneralSecurityException | FallbackException e)
                {
                    invokeThrowableMethod(e);
                }
            }
        }
        else
        {
            cardCursor.close();
        }

        // Get old records, convert to the new format, and store
        Cursor tokenCursor = db.rawQuery(decodeString(80, '\ufc2c', 292).intern(), null);
        // Unlike the other phases, the array is sized before moveToFirst, so with no rows it has
        // length 0 and the insert loop below, which sits outside the if, does nothing.
        ExpiringToken[] tokens = new ExpiringToken[tokenCursor.getCount()]; // Preserve order
        if (tokenCursor.moveToFirst())
        {
            int idx = 0;
            do
            {
                try
                {
                    String id = tokenCursor.getString(tokenCursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern()));
                    byte[] payload = DeviceIdCipher.encrypt(
                            tokenCursor.getBlob(tokenCursor.getColumnIndex(decodeString(9, '\0', 372).intern())),
                            cardCrypto.getDeviceIdHash());
                    // Issue and expiry times are copied as raw longs with no transformation.
                    long iss = tokenCursor.getLong(tokenCursor.getColumnIndex(decodeString(10, '\uee4a', 381).intern()));
                    long exp = tokenCursor.getLong(tokenCursor.getColumnIndex(decodeString(14, '\0', 391).intern()));

                    // Temporary storage since we have to delete the table
                    tokens[idx++] = new ExpiringToken(id, payload, iss, exp);
                }
                catch (GeneralSecurityException | FallbackException e)
                {
                    invokeThrowableMethod(e);
                }
            }
            while (tokenCursor.moveToNext());
            tokenCursor.close(); // Close and delete old table
            // As with cards, old token rows are deleted only when at least one row was read.
            db.delete(decodeString(18, '\0', 405).intern(), null, null);
        }
        else
        {
            tokenCursor.close();
        }

        // Store in the new table
        for (ExpiringToken eToken : tokens)
        {
            if (eToken == null)
            {
                continue; // Entry could not be converted
            }
            try
            {
                SQLiteStatement stmt = db.compileStatement(decodeString(103, '\0', 423).intern());
                stmt.bindString(1, eToken.getTokenId());
                stmt.bindBlob(2, this.cardCrypto.encryptWithAndroidId(eToken.getPayload()));
                stmt.bindLong(3, eToken.getIssuedAt());
                stmt.bindLong(4, eToken.getExpiresAt());
                long insertId = stmt.executeInsert();
                // Clearing after the insert leaves nothing bound if this statement object is
                // reused; the -1 check still uses the id captured before the clear.
                stmt.clearBindings();

                if (insertId == -1)
                {
                    throw new ServiceException(decodeString(29, '\0', 526).intern());
                }
            }
            catch (GeneralSecurityException | FallbackException e)
            {
                invokeThrowableMethod(e);
            }
        }

        // Get old records, convert to the new format, and store
        Cursor bundleCursor = db.rawQuery(decodeString(108, '\uac8f', 555).intern(), null);
        if (bundleCursor.moveToFirst())
        {
            TokenBundle[] bundles = new TokenBundle[bundleCursor.getCount()]; // Preserve order
            int idx = 0;
            do
            {
                try
                {
                    byte[] seed = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(8, '\0', 663).intern()));
                    String device = bundleCursor.getString(bundleCursor.getColumnIndex(decodeString(6, '\0', 671).intern()));
                    byte[] key = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(10, '\0', 677).intern()));
                    // Key, mac, cipher and hash columns may be null; each is transformed only when
                    // present, while seed, block and datum are always copied unchanged.
                    if (key != null)
                    {
                        key = DeviceIdCipher.encrypt(key, cardCrypto.getDeviceIdHash());
                    }
                    byte[] mac = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(9, '\0', 687).intern()));
                    if (mac != null)
                    {
                        mac = DeviceIdCipher.encrypt(mac, cardCrypto.getDeviceIdHash());
                    }
                    byte[] cipher = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(10, '\u75c6', 696).intern()));
                    if (cipher != null)
                    {
                        cipher = DeviceIdCipher.encrypt(cipher, cardCrypto.getDeviceIdHash());
                    }
                    byte[] hash = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(9, '\ue39e', 706).intern()));
                    if (hash != null)
                    {
                        hash = DeviceIdCipher.encrypt(hash, cardCrypto.getDeviceIdHash());
                    }
                    byte[] block = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(3, '\0', 715).intern()));
                    byte[] datum = bundleCursor.getBlob(bundleCursor.getColumnIndex(decodeString(3, '\0', 718).intern()));
                    String alias = bundleCursor.getString(bundleCursor.getColumnIndex(decodeString(4, '\0', 721).intern()));
                    String version = bundleCursor.getString(bundleCursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern()));

                    // Temporary storage since we have to delete the table
                    bundles[idx++] = new TokenBundle(seed, device, key, mac, cipher, hash, block, datum, alias, version);
                }
                catch (GeneralSecurityException | FallbackException e)
                {
                    invokeThrowableMethod(e);
                }
            }
            while (bundleCursor.moveToNext());
            bundleCursor.close(); // Close and delete old table
            db.delete(decodeString(8, '\0', 725).intern(), null, null);

            // Store in the new table; fields that were not present will simply be null
            for (TokenBundle bundle : bundles)
            {
                if (bundle == null)
                {
                    continue; // Entry could not be converted
                }
                try
                {
                    SQLiteStatement stmt = db.compileStatement(decodeString(152, '\u1e21', 733).intern());
                    stmt.bindBlob(1, bundle.getSeed());
                    stmt.bindString(2, bundle.getDeviceId());
                    // Parameters left unbound stay NULL in SQLite, which is how absent optional
                    // blobs reach the new table as null.
                    if (bundle.getKey() != null)
                    {
                        stmt.bindBlob(3, this.cardCrypto.encryptWithAndroidId(bundle.getKey()));
                    }
                    if (bundle.getMac() != null)
                    {
                        stmt.bindBlob(4, this.cardCrypto.encryptWithAndroidId(bundle.getMac()));
                    }
                    if (bundle.getCipher() != null)
                    {
                        stmt.bindBlob(5, this.cardCrypto.encryptWithAndroidId(bundle.getCipher()));
                    }
                    if (bundle.getHash() != null)
                    {
                        stmt.bindBlob(6, this.cardCrypto.encryptWithAndroidId(bundle.getHash()));
                    }
                    stmt.bindBlob(7, bundle.getBlock());
                    stmt.bindBlob(8, bundle.getDigest());
                    stmt.bindString(9, bundle.getAlias());
                    stmt.bindString(10, bundle.getVersion());
                    long bundleId = stmt.executeInsert();
                    stmt.clearBindings();

                    if (bundleId == -1)
                    {
                        throw new ServiceException(decodeString(25, '\0', 885).intern());
                    }
                }
                catch (GeneralSecurityException | FallbackException e)
                {
                    invokeThrowableMethod(e);
                }
            }
        }
        else
        {
            bundleCursor.close();
        }
    }

    // Calls a no-argument Throwable method, looked up by its encoded name, on the caught exception
    private static void invokeThrowableMethod(Throwable e)
    {
        try
        {
            // A null parameter-type array selects a public no-argument method, and invoke with
            // null arguments calls it on the caught exception; the name comes from
            // decodeMethodName(0, 0, 0).
            Throwable.class.getMethod(decodeMethodName((byte) 0, 0, 0), (Class<?>[]) null).invoke(e, (Object[]) null);
        }
        catch (Throwable t)
        {
            // When the invoked method itself throws, reflection wraps it in
            // InvocationTargetException, so the cause is rethrown unwrapped; lookup failures
            // usually have no cause and are rethrown as they are.
            Throwable cause = t.getCause();
            if (cause != null)
            {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the char table built in the static initializer
    private static String decodeString(int length, char key, int offset)
    {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
        {
            // The long product i * stringKey is XORed with the table char and key, then narrowed
            // to its low 16 bits; at i = 0 only the table char and key remain, so with key '\0'
            // the first char is copied unchanged.
            chars[i] = (char) (int) (stringChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Decodes a string from the short table, walking it backwards
    private static String decodeIndexed(byte mask, int length, short delta, int first, int start)
    {
        StringBuilder builder = new StringBuilder();
        // A count of -1 would mean the length is read from the table at start; the calls shown
        // never produce -1.
        int count = lengthBias + length;
        boolean lengthFromTable = count == -1;
        if (lengthFromTable)
        {
            if (byteTable == null)
            {
                count = (short) (shortTable[shortTableOffset + start] + lengthBias);
            }
            else
            {
                count = (byte) (byteTable[shortTableOffset + start] + lengthBias);
            }
        }
        if (count > 0)
        {
            // In both calls shown, start and shortTableOffset cancel out, so position is count -
            // 2: for 1820 chars, the 1819 deltas are read from index 1818 down to 0.
            int position = start + count - 2 + shortTableOffset + (lengthFromTable ? 1 : 0);
            // charBase plus first cancels the large offsets in the same way and gives the first
            // char directly.
            char c = (char) (charBase + first);
            builder.append(c);
            for (int i = 1; i < count; i++)
            {
                if (byteTable != null)
                {
                    // Each char is the previous one plus the masked delta, so with mask 0 and
                    // delta 0 the result is a running sum of the table values.
                    c = (char) (((byte) (byteTable[position--] + delta) ^ mask) + c);
                }
                else
                {
                    c = (char) (((short) (shortTable[position--] + delta) ^ mask) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Decodes a string from the initial char table
    private static String decodeTableString(int length, char key, int offset)
    {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
        {
            // Same scheme as decodeString, but over tableChars with tableKey, which is what
            // initShortTable needs before stringChars exists.
            chars[i] = (char) (int) (tableChars[offset + i] ^ i * tableKey ^ key);
        }
        return new String(chars);
    }

    // Decodes a method name from the method name bytes
    private static String decodeMethodName(byte b, int i, int i1)
    {
        byte[] table = methodNameBytes;
        // With the arguments (0, 0, 0) used here, the first byte is 112, the length is 15, and
        // table reads start at index 4; each later byte subtracts the next table entry from the
        // running value.
        int value = 112 - i1 * 4;
        int pos = 0;
        int length = 15 - b * 2;
        int index = 3 - i * 4;
        byte[] out = new byte[length];
        if (table == null)
        {
            value = index + -length;
        }
        while (true)
        {
            index++;
            out[pos++] = (byte) value;
            if (pos == length)
            {
                // The deprecated String(byte[], int) constructor uses the second argument as each
                // char's high byte, so 0 maps every byte to the char with that low 8-bit value.
                return new String(out, 0);
            }
            value += -table[index];
        }
    }

    static void initShortTable()
    {
        try
        {
            // shortTableOffset and charBase are the negatives of the start and first arguments
            // that the static initializer passes to decodeIndexed, which is why those values
            // cancel there.
            shortTableOffset = -810042939;
            charBase = 183413511;
            short[] shorts = new short[1830];
            // 3660 decoded chars are encoded with the charset named at offset 3660 and read as
            // 1830 shorts, which needs at least 3660 bytes.
            ByteBuffer.wrap(decodeTableString(3660, '\0', 0).intern().getBytes(decodeTableString(10, '\0', 3660).intern()))
                    .asShortBuffer().get(shorts, 0, 1830);
            shortTable = shorts;
            // Set last, but still before any decodeIndexed call; it is the bias added to every
            // length argument.
            lengthBias = 5796;
        }
        catch (UnsupportedEncodingException e)
        {
            throw sneakyThrow(e);
        }
    }

    private static void initMethodNameBytes()
    {
        methodNameBytes = new byte[]{};
    }

    static void initTableChars()
    {
        tableKey = -6233082782497377008L;
        tableChars = new char[]{};
    }

    /**
     * Generic cast trick: T is inferred as an unchecked type, so checked exceptions are thrown
     * without being declared, and the RuntimeException return type lets callers write throw so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
