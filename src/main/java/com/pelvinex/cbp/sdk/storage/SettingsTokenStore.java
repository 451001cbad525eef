/*
 * Keeps client settings in a database table that the code treats as one row. Every read fetches
 * one or more columns with the shared selection and uses only the first row, and every write goes
 * through upsert, which updates that row or inserts it when none exists. Table and column names
 * are rebuilt at run time by decodeString from the byte table. Account ids and the session record
 * are stored as blobs encrypted through the SecureKeyManager instance and unwrapped on read. When
 * no row exists yet, getters return a fallback such as -1, null, a default priority or an empty
 * record.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.keystore.SecureKeyManager;
import com.pelvinex.cbp.sdk.crypto.CipherMode;
import com.pelvinex.cbp.sdk.crypto.CryptoOperations;
import com.pelvinex.cbp.sdk.token.model.ClientConfigColumns;
import com.pelvinex.cbp.sdk.token.model.SessionRecord;
import com.pelvinex.cbp.sdk.crypto2.SecureUtils;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.IdStore;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;

import java.util.HashMap;

public class SettingsTokenStore implements CredentialStore {

    private static final String TABLE_NAME = "tbl_settings";
    private final static String ID_COLUMN = "_id";
    
    private static final String TAG = SettingsTokenStore.class.getSimpleName();

    private final Context context;
    /**
     * Shared helper from DatabaseHelper.getInstance; upsert locks on the DatabaseHelper class, so
     * concurrent writers run their update-then-insert one at a time.
     */
    private final DatabaseHelper db;
    
    /**
     * Byte table walked by decodeString, where each entry it visits is a step added to the running
     * character value; some entries are also passed directly as decodeString arguments.
     */
    private static final byte[] ENCODED = new byte[]{7, -111, 123, -86, 30, 23, 10, 6, 39, -9, 19, 25, 26, 15, 13, 6, 30, 8, 22, 14, 15, 25, 5, 37, 18, -2, 36, 18, 15, -3, 34, 6, 30, 8, 23, 6, 18, 34, 4, 11, 19, 11, 27, 12, 36, 8, 20, 51, 8, 23, 20, 8, 28, 22, -28, 46, 27, 18, -1, 27, 4, 37, 3, 32, 17, 6, 22, 10, 29, 27, 12, -51, 46, -12, 34, 5, 40, -8, 38, 19, 7, 27, 12, 3, 24, 10, 15, 34, -4, 21, 15, 34, 3, 19, 12, 6, 30, 30, 7, 15, 3, 30, 30, -13, 19, 17, 19, 31, 17, 29, -9, 36, 2, 27, 18, 16, 26, 25, 4, 26, 14, 16, 16, 9, 26, 23};
    /**
     * Call sites add 3 or 5 to this base to pick decodeString arguments; it is a mutable static,
     * so changing it would alter those names for every instance.
     */
    private static int decodeBase = 30;
    /**
     * Where clause built once per instance and passed to every query and to the update in upsert,
     * so all reads and writes address the same rows.
     */
    private final String selection = decodeString(ENCODED[55] + 1, ENCODED[64], ENCODED[52]);

    public SettingsTokenStore(Context context) {
        this.context = context;
        this.db = DatabaseHelper.getInstance(context);
    }

    /**
     * Writes the key's token id into its column and returns whether upsert reported a row, rather
     * than looking anything up; a null key returns false with no write.
     */
    @Override
    public boolean containsKey(TokenKey key) {
        if (key == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        long tokenId = key.getTokenId();

        values.put(decodeString(decodeBase + 3, ENCODED[14], 48), tokenId);
        boolean returnVal = upsert(values);
        return returnVal;
    }

    /**
     * Returns a TokenKey holding -1 when no row exists, otherwise the id from the column that
     * containsKey writes.
     */
    @Override
    public TokenKey getTokenKey() {
        TokenKey tokenKey = new TokenKey(-1L);
        Cursor cursor = null;
        String[] selectionArgs = {decodeString(decodeBase + 3, ENCODED[14], 48)};

        try {
            // The second argument is the list of columns to fetch, the same position encrypt fills
            // with its columns array.
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                tokenKey.setTokenId(cursor.getLong(cursor.getColumnIndex(decodeString(decodeBase + 3, ENCODED[14], 48))));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return tokenKey;
    }

    /**
     * Returns -1 until setLastUpdated has written the column.
     */
    @Override
    public long getLastUpdated() {
        String[] selectionArgs = {decodeString(98, ENCODED[22], ENCODED[63])};
        long returnVal = -1;
        Cursor cursor = null;

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                returnVal = cursor.getLong(cursor.getColumnIndex(decodeString(98, ENCODED[22], ENCODED[63])));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return returnVal;
    }

    @Override
    public void setLastUpdated(long lastUpdated) {
        ContentValues values = new ContentValues();
        values.put(decodeString(98, ENCODED[22], ENCODED[63]), lastUpdated);

        upsert(values);
    }

    @Override
    public String getDeviceId() {
        String requestId = copy().getRequestId();
        return requestId;
    }

    /**
     * Read-modify-write of the encrypted session record: copy() decrypts the whole record or
     * yields an empty one, only the request id changes, and packTokenData re-encrypts it, so the
     * record's other fields are kept.
     */
    @Override
    public void setDeviceId(String requestId) {
        SessionRecord data = copy();
        data.setRequestId(requestId);
        upsert(packTokenData(data));
    }

    @Override
    public void setPayload(byte[] payload) {
        ContentValues values = new ContentValues();
        values.put(decodeString(80, ENCODED[13], decodeBase + 3), payload);
        upsert(values);
    }

    /**
     * Passing a null key makes storeBlob encrypt with transformBytes, the same routine
     * packTokenData uses.
     */
    @Override
    public void setAccountId(String accountId) {
        storeBlob(accountId, null);
    }

    /**
     * Reads the blob that setPayload stores and unwraps it with CipherMode.mode; returns null when
     * no row exists or the column is null.
     */
    @Override
    public String getAccountId() {
        Cursor cursor = null;
        String accountId = null;
        String[] selectionArgs = {decodeString(80, ENCODED[13], decodeBase + 3)};

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex(decodeString(80, ENCODED[13], decodeBase + 3)));
                if (blob != null) {
                    CryptoOperations crypto = SecureKeyManager.getInstance();
                    accountId = new String(crypto.unwrapData(context, blob, CipherMode.mode));
                }
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return accountId;
    }

    /**
     * Encrypts the id's bytes with transformBytes when no key is given, or with encryptData and
     * the supplied key otherwise, then stores the result through setPayload; a null accountId
     * throws at getBytes.
     */
    @Override
    public void storeBlob(String accountId, byte[] key) {
        CryptoOperations crypto = SecureKeyManager.getInstance();
        // getBytes and the new String in getAccountId both use the platform default charset, so
        // the two must agree for the id to round-trip.
        byte[] data = accountId.getBytes();
        byte[] encryptedAccountId;

        if (key == null) {
            encryptedAccountId = crypto.transformBytes(context, data);
        } else {
            encryptedAccountId = crypto.encryptData(context, data, key);
        }
        setPayload(encryptedAccountId);
    }

    /**
     * The token is written only while the preference flag reads false; when it is true the call
     * does nothing and reports nothing.
     */
    @Override
    public void setSessionToken(String token) {
        if (!UtilityFunctions.retrieveBooleanFromPreference(decodeString(ENCODED[5], ENCODED[58] + 1, ENCODED[115]))) {
            ContentValues values = new ContentValues();
            values.put(decodeString(ENCODED[58] + 1, ENCODED[14], ENCODED[30]), token);
            upsert(values);
        }
    }

    @Override
    public String getSessionToken() {
        Cursor cursor = null;
        String token = null;
        String[] selectionArgs = {decodeString(ENCODED[58] + 1, ENCODED[14], ENCODED[30])};

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                token = cursor.getString(cursor.getColumnIndex(decodeString(ENCODED[58] + 1, ENCODED[14], ENCODED[30])));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return token;
    }

    /**
     * True exactly when the column written by setPayload holds non-null bytes; the blob is not
     * decrypted or checked.
     */
    @Override
    public boolean isLocked() {
        byte[] payload = null;
        String[] selectionArgs = {decodeString(80, ENCODED[13], decodeBase + 3)};
        Cursor cursor = null;

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                payload = cursor.getBlob(cursor.getColumnIndex(decodeString(80, ENCODED[13], decodeBase + 3)));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return payload != null;
    }

    /**
     * Stores priority.getValue() and returns the upsert result; a null priority throws before any
     * write.
     */
    @Override
    public boolean hasPriority(CVMPriority priority) {
        ContentValues values = new ContentValues();
        values.put(decodeString(72, ENCODED[123], ENCODED[58] + 1), priority.getValue());
        boolean returnVal = upsert(values);
        return returnVal;
    }

    /**
     * Falls back to OCS's value when no row exists; the stored or default string is resolved with
     * valueOf, which throws if it is null or matches no constant name.
     */
    @Override
    public CVMPriority getPriority() {
        String priority = CVMPriority.OCS.getValue();
        Cursor cursor = null;
        String[] selectionArgs = {decodeString(72, ENCODED[123], ENCODED[58] + 1)};

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);

            if(cursor != null && cursor.moveToFirst()) {
                priority = cursor.getString(cursor.getColumnIndex(decodeString(72, ENCODED[123], ENCODED[58] + 1)));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return CVMPriority.valueOf(priority);
    }

    /**
     * Adds one fixed column set to 1 to each write, then tries an update and inserts only if no
     * row was updated. Holding the class lock across both steps stops two threads from each seeing
     * zero updated rows and both inserting. Returns true when the update count or insert result is
     * positive.
     */
    private boolean upsert(ContentValues values) {
        values.put(decodeString(decodeBase + 5, ENCODED[89], ENCODED[52]), 1);
        long row;

        synchronized (DatabaseHelper.class) {
            row = db.update(decodeString(58, ENCODED[43], 49), values, selection, null);
            if (row <= 0) {
                row = db.insert(decodeString(58, ENCODED[43], 49), values);
            }
        }
        return row > 0;
    }

    /**
     * Also pushes the same value to TvlEntryStore as its retention days, so the two stores stay in
     * step on every call.
     */
    @Override
    public void setCounter(int counter) {
        ContentValues values = new ContentValues();
        values.put(decodeString(ENCODED[76] + 1, ENCODED[64], 42), counter);
        upsert(values);
        TvlEntryStore tvlStore = new TvlEntryStore(this.context);
        tvlStore.setRetentionDays(counter);
    }

    @Override
    public int getCounter() {
        int returnVal = -1;
        Cursor cursor = null;
        String[] selectionArgs = {decodeString(ENCODED[76] + 1, ENCODED[64], 42)};

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                returnVal = cursor.getInt(cursor.getColumnIndex(decodeString(ENCODED[76] + 1, ENCODED[64], 42)));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return returnVal;
    }

    /**
     * Returns the decrypted, parsed session record, or a fresh empty SessionRecord when no row or
     * blob exists, so callers never receive null.
     */
    @Override
    public SessionRecord copy() {
        SessionRecord trackingData = null;
        byte[] blob;
        Cursor cursor = null;
        String[] selectionArgs = {decodeString(112, ENCODED[123], ENCODED[107])};

        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                blob = cursor.getBlob(cursor.getColumnIndex(decodeString(112, ENCODED[123], ENCODED[107])));
                if (blob != null) {
                    CryptoOperations crypto = SecureKeyManager.getInstance();
                    blob = crypto.unwrapData(context, blob, CipherMode.mode);
                    trackingData = SessionRecord.fromBytes(blob);
                }
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }

        if (trackingData != null) {
            return trackingData;
        }
        return new SessionRecord();
    }

    /**
     * Serializes the record and encrypts it with transformBytes; copy() reverses this with
     * unwrapData before fromBytes.
     */
    private ContentValues packTokenData(SessionRecord trackingData) {
        byte[] raw = trackingData.toBytes();
        CryptoOperations crypto = SecureKeyManager.getInstance();
        byte[] encrypted = crypto.transformBytes(context, raw);

        ContentValues values = new ContentValues();
        values.put(decodeString(112, ENCODED[123], ENCODED[107]), encrypted);

        return values;
    }

    /**
     * Writes the given bytes unchanged into the column the caller names and returns the upsert
     * result.
     */
    @Override
    public boolean verifyWith(byte[] iccData, ClientConfigColumns column) {
        ContentValues values = new ContentValues();
        values.put(column.getColumnName(), iccData);
        boolean result = upsert(values);
        return result;
    }

    /**
     * Returns the stored bytes of the named column as they are, without decrypting; null when no
     * row exists or the column is null.
     */
    @Override
    public byte[] encrypt(ClientConfigColumns column) {
        byte[] textEncrypted = null;
        Cursor cursor = null;

        String configColumn = column.getColumnName();

        String[] columns = {configColumn};
        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), columns, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                textEncrypted = cursor.getBlob(cursor.getColumnIndex(configColumn));
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }

        return textEncrypted;
    }

    /**
     * Overridable ids are always written. A non-overridable id is written only when getIdentifiers
     * found no row, or found the row with that id null. For example, if a row exists with API_KEY
     * null, a non-overridable API_KEY is written; if it holds a value, that id is skipped. When
     * nothing qualifies, no write happens and false is returned.
     */
    @Override
    public boolean saveIdentifiers(HashMap<IdStore, String> originIodentifiers) {
        boolean updateIds = false;
        HashMap<IdStore, String> originStoredIds = getIdentifiers();
        ContentValues values = new ContentValues();
        for (IdStore idType : originIodentifiers.keySet()) {
            boolean storedContainsId = originStoredIds.containsKey(idType);
            String storedValue = originStoredIds.get(idType);
            if (idType.canOverride()) {
                updateIds = true;
                values.put(idType.name(), originIodentifiers.get(idType));
            } else if (originStoredIds.size() == 0 || (storedContainsId && storedValue == null)) {
                // Non-overridable ids are only written when nothing is stored yet or the stored value is empty
                updateIds = true;
                values.put(idType.name(), originIodentifiers.get(idType));
            }
        }
        return updateIds ? upsert(values) : false;
    }

    /**
     * Returns an empty map when no row exists; otherwise all four ids are present as keys, even
     * those whose stored value is null.
     */
    @Override
    public HashMap<IdStore, String> getIdentifiers() {
        HashMap<IdStore, String> originIodentifiers = new HashMap<IdStore, String>();
        Cursor cursor = null;
        String[] selectionArgs = {DatabaseNames.SettingsTable.CvmSettingsColumns.apiKeyName, DatabaseNames.SettingsTable.CvmSettingsColumns.walletAccountIdName, DatabaseNames.SettingsTable.CvmSettingsColumns.appIdName, DatabaseNames.SettingsTable.CvmSettingsColumns.clientIdName};
        try {
            cursor = db.query(decodeString(58, ENCODED[43], 49), selectionArgs, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String apiKeyId = cursor.getString(cursor.getColumnIndex(DatabaseNames.SettingsTable.CvmSettingsColumns.apiKeyName));
                String idWalletAccountId = cursor.getString(cursor.getColumnIndex(DatabaseNames.SettingsTable.CvmSettingsColumns.walletAccountIdName));
                String appId = cursor.getString(cursor.getColumnIndex(DatabaseNames.SettingsTable.CvmSettingsColumns.appIdName));
                String clientId = cursor.getString(cursor.getColumnIndex(DatabaseNames.SettingsTable.CvmSettingsColumns.clientIdName));
                originIodentifiers.put(IdStore.API_KEY, apiKeyId);
                originIodentifiers.put(IdStore.CLIENT_WALLET_ACCOUNT_ID, idWalletAccountId);
                originIodentifiers.put(IdStore.V_CLIENT_APP_ID, appId);
                originIodentifiers.put(IdStore.V_CLIENT_ID, clientId);
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        return originIodentifiers;
    }

    // Builds a string from the encoded byte table, starting at the given offset
    private static String decodeString(int tableOffset, int lengthOffset, int seed) {
        // The first output byte is seed + 67; each later byte adds the next table entry and
        // subtracts 17, so table entries act as differences between consecutive characters.
        int value = seed + 67;
        byte[] table = ENCODED;
        // The walk starts at 116 - tableOffset and advances one entry per byte after the first, so
        // the offset and length together must keep it within the table.
        int index = 116 - tableOffset;
        int count = 0;
        // The output length is 24 - lengthOffset; a lengthOffset of 24 fails when writing the
        // first byte, and a larger one fails when the array is created.
        int length = 24 - lengthOffset;
        byte[] dt = new byte[length];
        if (table == null) {
            value = index + value - 17;
            index++;
        }
        while (true) {
            dt[count] = (byte) value;
            if (++count == length) {
                // Each byte becomes a char with a zero high byte, and intern() returns the
                // canonical instance, so repeated calls for the same name share one String.
                return new String(dt, 0).intern();
            }
            value = value + table[index] - 17;
            index++;
        }
    }
}
