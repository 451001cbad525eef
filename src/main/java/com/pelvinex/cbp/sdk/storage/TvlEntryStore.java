/*
 * Stores EMV transaction entries as rows keyed by token id and reads them back as TvlEntry
 * objects. Every table, column and clause text comes from decodeString at run time. saveTvl
 * inserts a row and then enforceLimit deletes rows once the token's count passes the limit from
 * the CredentialStore. setRetentionDays walks all tokens from TokenDataStore and calls trimEntries
 * for those whose count exceeds the given value. getTvlEntries first resolves an API name through
 * loadTokenPayload, which unwraps an encrypted blob and parses it as a TokenPolicy. All instances
 * share the static cycleCounter and cycleState values that pick some branches.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.keystore.SecureKeyManager;
import com.pelvinex.cbp.sdk.crypto.CipherMode;
import com.pelvinex.cbp.sdk.emv.EmvTransactionEntry;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;
import com.pelvinex.cbp.sdk.crypto2.SecureUtils;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.ArrayList;
import java.util.List;

public class TvlEntryStore implements TvlRepository {

    private static final String TABLE_NAME = "tbl_tvl";
    /**
     * Set once in the constructor from DatabaseHelper.getInstance; every query, insert and delete
     * in the class goes through it.
     */
    private final DatabaseHelper database;
    private final Context context;
    /**
     * Supplies the per-token entry limit read by enforceLimit; the constructor sets it to a
     * SettingsTokenStore.
     */
    private CredentialStore limits;
    /**
     * Each write stores the other counter plus an odd constant, mod 128. cycleCounter starts at 0
     * and cycleState at 1, then 11 after the static block, so cycleCounter is even and cycleState
     * odd whenever either is read, even across threads.
     */
    private static int cycleCounter = 0;
    private static int cycleState = 1;

    /**
     * Read only by decodeString, where each entry past the start index adjusts the previous output
     * byte.
     */
    private static final byte[] STRING_DATA = new byte[] {31, -25, -56, 19, 15, 8, -5, -9, 24, -24, 22, 4, -17, 13, -10, 19, -7, 7, -7, 17, -5, -3, -2, -4, 11, -13, 14, -4, 22, -87, 31, -27, 33, -29, 35, 15, -8, -34, 67, 17, -5, -71, 31, -27, 33, -9, 6, -6, 16, 3, -17, 14, 5, -3, -2, -4, 11, -13, 14, -4, 22, 12, -3, -66, 30, 3, -27, -16, 12, -11, 23, 4, -8, 35, 15, -8, -34, 21, -15, 12, -3, -66, 31, -27, 33, 31, -27, 0, -15, 15, 7, -16, 4, 19, -9, 8, 1, -13, 23, 7, -7, -9, -3, -2, -4, 11, -13, 14, -4, 22, -87, 31, -27, 33, 12, -3, 12, -3, -66, 35, 20, -14, 17, 9, -7, 6, -3, -6, 13, -15, 14, -5, 4, 4, -11, 1, 7, -4, 19, -17, 3, 12, -5, -4, 17, 9, -6, -9, 5, 15, -16, 12, -11, 8, 11, -4, -5, 15, -9, 4, 1, -3, 23, -3, -2, -4, 11, -13, 12, 7, -6, 11, 12, -3, -66, 31, -27, 10, 45, -12, 9, -5, 0, 19, -50, 79, -2, 7, -68, 57, 12, -3, -57, -7, 40, 14, -1, 0, -43, 86, -16, 12, -11, 23, 4, -8, -65, -7, 35, 15, -8, -34, 86, -3, -2, -4, 11, -13, 14, -4, 22, -87, 31, -27 };
    /**
     * Never reassigned, so expressions such as STRING_KEY|57 always evaluate to the same value, 63
     * in that case.
     */
    private static int STRING_KEY = 6;
    private static final String TAG = TvlEntryStore.class.getSimpleName();
    static {
        // Runs once at class load; cycleCounter is still 0, so i is 11 and cycleState starts at
        // 11.
        int i = cycleCounter + 11;
        cycleState = i % 128;
        if (i % 2 == 0) {
        }
    }

    public TvlEntryStore(Context context) {
        database = DatabaseHelper.getInstance(context);
        // The context is kept for the TokenDataStore built in setRetentionDays and for unwrapping
        // in loadTokenPayload.
        limits = new SettingsTokenStore(context);
        this.context = context;
    }

    @Override
    public List<TvlEntry> getTvlEntries(TokenKey tokenKey) {
        // The caller gets an empty list, never null, when no API name can be loaded or the query
        // finds no rows.
        List<TvlEntry> tvlEntryList = new ArrayList<>();
        synchronized (TvlEntryStore.class) {
            String apiName = loadTokenPayload(tokenKey);
            if (apiName != null) {
                String whereClauseTvl = decodeString(84, (STRING_KEY|145), 28);
                // Passed in this order: the token id, then the API name from the token's stored
                // policy.
                String[] whereArgsTlv = {Long.toString(tokenKey.getTokenId()), apiName};
                Cursor cursor = null;
                try {
                    cursor = database.query(decodeString(84, 105, (STRING_KEY|40)), null,
                            whereClauseTvl, whereArgsTlv, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                            // Each column name is decoded with the same arguments saveTvl uses
                            // when writing, so getColumnIndex finds the columns that were stored.
                            long timestamp = cursor.getLong(cursor.getColumnIndex(
                                    decodeString(84, 127, 44)));
                            String unpredictableNumber =
                                    cursor.getString(cursor.getColumnIndex(
                                    decodeString(STRING_DATA[199]-1, STRING_DATA[194]+1, STRING_DATA[32])));
                            int atc = cursor.getInt(cursor.getColumnIndex(
                                    decodeString(-STRING_DATA[206], (-STRING_DATA[206]|30), -STRING_DATA[184])));
                            String transactionType = cursor.getString(cursor.getColumnIndex(
                                    decodeString(84, 85, 37)));
                            String cryptogram = cursor.getString(cursor.getColumnIndex(
                                    decodeString(STRING_DATA[38], -STRING_DATA[184], -STRING_DATA[198])));
                            TvlEntry tvlEntry = new TvlEntry();
                            tvlEntry.setTimeStamp(timestamp);
                            tvlEntry.setUnpredictableNumber(unpredictableNumber);
                            tvlEntry.setAtc(atc);
                            tvlEntry.setTransactionType(transactionType);
                            tvlEntry.setCryptogram(cryptogram);
                            tvlEntryList.add(tvlEntry);
                        }
                    }
                } finally {
                    // Runs even when a read or decode throws, so the cursor is released on every
                    // path.
                    SecureUtils.closeCursor(cursor);
                }
            }
        }
        return tvlEntryList;
    }

    @Override
    public void saveTvl(TokenKey tokenKey, EmvTransactionEntry emv) {
        ContentValues contentValues = new ContentValues();
        // The stored token id comes from the entry's own key, while the tokenKey argument is used
        // only for the limit check below.
        contentValues.put(decodeString(84, 119, STRING_DATA[178]-1),
                emv.getTokenKey().getTokenId());
        contentValues.put(decodeString(84, 127, 44),
                emv.getTimeStamp());
        contentValues.put(decodeString(STRING_DATA[199]-1, STRING_DATA[194]+1, STRING_DATA[32]),
                emv.getUnpredictableNumber());
        contentValues.put(decodeString(-STRING_DATA[206], (-STRING_DATA[206]|30), -STRING_DATA[184]),
                emv.getAtc());
        contentValues.put(decodeString(84, 85, 37),
                emv.getTransactionType());
        // The payload column is written here but not read back by getTvlEntries.
        contentValues.put(decodeString(-STRING_DATA[206], 153, -STRING_DATA[184]),
                emv.getPayload());
        contentValues.put(decodeString(STRING_DATA[38], -STRING_DATA[184], -STRING_DATA[198]),
                emv.getCryptogram());
        // Insert and limit check share the class monitor that getTvlEntries holds, so a reader
        // never sees the table between the insert and the delete.
        synchronized (TvlEntryStore.class) {
            database.insert(decodeString(84, 105, (STRING_KEY|40)), contentValues);
            enforceLimit(tokenKey);
        }
    }

    private void enforceLimit(TokenKey tokenKey) {
        // Rows are deleted only when the count is strictly greater than the limit. A count equal
        // to the limit keeps every row.
        int entryLimit = limits.getCounter();
        int savedEntries = countEntries(tokenKey);
        // The token id is appended to the clause text rather than bound as an argument, which is
        // why delete receives null arguments.
        String whereClause =
                decodeString((STRING_KEY|57), STRING_DATA[87], STRING_DATA[87]) + tokenKey.getTokenId();
        switch (savedEntries > entryLimit ? 90 : 21) {
            case 90:
                // cycleState is odd, so i is even and the second delete runs, against the table
                // saveTvl inserts into.
                int i = cycleState + 81;
                cycleCounter = i % 128;
                if (i % 2 != 0) {
                    database.delete(decodeString(58, 88, (STRING_KEY|111)), whereClause, null);
                    break;
                }
                database.delete(decodeString(84, 105, (STRING_KEY|40)), whereClause, null);
                break;
        }
        // With cycleState odd, i2 is even and this branch is not entered.
        int i2 = cycleState + 51;
        cycleCounter = i2 % 128;
        if (i2 % 2 != 0) {
            // Fails with a NullPointerException on this path.
            ((TvlEntryStore) null).superHashCode();
        }
    }

    @Override
    public void setRetentionDays(int days) {
        TokenDataStore tdStore = new TokenDataStore(context);
        List<TokenData> tokenDatas = tdStore.loadAll();
        // A null list from loadAll leaves every token's rows unchanged.
        switch (tokenDatas != null ? 74 : 7) {
            case 7:
                break;
            default:
                int i = cycleCounter + 17;
                cycleState = i % 128;
                if (i % 2 != 0) {
                }
                for (TokenData tokenData : tokenDatas) {
                    int i2 = cycleState + 15;
                    cycleCounter = i2 % 128;
                    // Tokens with no more rows than days are skipped. trimEntries counts again
                    // before deleting.
                    switch (days < countEntries(tokenData.getTokenKey()) ? 45 : 92) {
                        case 45:
                            TokenKey tokenKey = tokenData.getTokenKey();
                            trimEntries(tokenKey, days);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Counts a token's rows by fetching one column and reading getCount, so the whole result set
     * is built just to size it.
     */
    private int countEntries(TokenKey tokenKey) {
        int i = cycleState + 19;
        cycleCounter = i % 128;
        if (i % 2 != 0) {
        }
        String[] columns = new String[]{decodeString((STRING_KEY|57), (STRING_KEY|57) - 5, -STRING_DATA[184])};
        String whereClause = decodeString(84, (STRING_KEY|64), STRING_DATA[194]);
        String[] whereArgs = {Long.toString(tokenKey.getTokenId())};
        Cursor cursor = null;
        int i2 = 0;
        try {
            // A null cursor leaves i2 at 0, so a failed query reads as no rows.
            switch ((cursor = database.query(decodeString(84, 105, (STRING_KEY|40)), columns, whereClause, whereArgs, null)) != null ? 78 : 49) {
                case 49:
                    break;
                default:
                    i2 = cursor.getCount();
                    int i3 = cycleState + 119;
                    cycleCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                    }
                    break;
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        int i4 = cycleState + 117;
        cycleCounter = i4 % 128;
        // Both branches return the same count; only cycleCounter changes.
        switch (i4 % 2 != 0 ? 95 : 92) {
            case 95:
            default:
                return i2;
            case 92:
                return i2;
        }
    }

    /**
     * Deletes older rows so that the token keeps about days rows, using the row at a computed
     * position as the cut-off.
     */
    private void trimEntries(TokenKey tokenKey, int days) {
        int i = cycleState + 107;
        cycleCounter = i % 128;
        if (i % 2 != 0) {
        }
        String[] columns = new String[]{decodeString((STRING_KEY|57), (STRING_KEY|57) - 5, -STRING_DATA[184])};
        String whereClause = decodeString(84, (STRING_KEY|64), STRING_DATA[194]);
        String[] whereArgs = {Long.toString(tokenKey.getTokenId())};
        Cursor cursor = null;
        try {
            // The fifth argument is a decoded sort clause, so cursor positions follow that order.
            switch ((cursor = database.query(decodeString(84, 105, (STRING_KEY|40)), columns, whereClause, whereArgs,
                    decodeString((STRING_KEY|57), -STRING_DATA[2], (STRING_KEY|40)))) != null ? 67 : 61) {
                case 67:
                    int i2 = cycleCounter + 73;
                    cycleState = i2 % 128;
                    if (i2 % 2 != 0) {
                    }
                    switch (cursor.getCount() > 0 ? 0 : 1) {
                        case 0:
                            int i3 = cycleState + 33;
                            cycleCounter = i3 % 128;
                            if (i3 % 2 == 0) {
                            }
                            // The count is taken again by a separate query while this cursor stays
                            // open.
                            int savedEntries = countEntries(tokenKey);
                            if (days < savedEntries) {
                                // With 10 saved rows and days 3, the cursor moves to index 6, and
                                // that row's value becomes the cut-off in the delete filter.
                                cursor.moveToPosition(savedEntries - days - 1);
                                // The column read here is the one projected in the query, so its
                                // index is found.
                                long timeStamp = cursor.getLong(cursor.getColumnIndex(
                                        decodeString((STRING_KEY|57), (STRING_KEY|57) - 5, -STRING_DATA[184])));
                                // The filter concatenates the cut-off value and the token id into
                                // the clause text. The column name in the middle is the same token
                                // id column that saveTvl writes.
                                String filter = decodeString((STRING_KEY|57), (STRING_KEY|105), ((STRING_KEY|105)&190)) +
                                        timeStamp +
                                        decodeString(STRING_DATA[87], (STRING_DATA[87]|99), 48) +
                                        decodeString(84, 119, STRING_DATA[178]-1) +
                                        decodeString(STRING_DATA[87], -STRING_DATA[29], -STRING_DATA[184]) +
                                        tokenKey.getTokenId();
                                database.delete(decodeString(84, 105, (STRING_KEY|40)), filter, null);
                                break;
                            }
                            break;
                    }
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
    }

    /**
     * Returns null when the cursor is null, no row matches, or parsing yields no policy. Only the
     * first matching row is used.
     */
    private String loadTokenPayload(TokenKey tokenKey) {
        TokenPolicy tokenizedCard = null;
        Cursor cursor = null;
        String whereClause = decodeString((STRING_KEY|57), 93, 46);
        String[] whereArgs = {Long.toString(tokenKey.getTokenId())};
        String[] columns = new String[2];
        columns[0] = decodeString((STRING_KEY|57), (STRING_KEY|57) - 5, -STRING_DATA[184]);
        // The second column holds the encrypted blob that is read once a row is found.
        columns[1] = decodeString(-STRING_DATA[63], 168, 37);
        try {
            cursor = database.query(decodeString(84, STRING_DATA[10], STRING_DATA[64]), columns, whereClause, whereArgs, null);
            if (cursor != null) {
                int i = cycleState + 109;
                cycleCounter = i % 128;
                int i2;
                // Both branches set i2 to 0 exactly when a first row exists.
                switch (i % 2 != 0 ? 82 : 33) {
                    case 33:
                        i2 = !cursor.moveToFirst() ? 1 : 0;
                        break;
                    default:
                        i2 = cursor.moveToFirst() ? 0 : 1;
                        break;
                }
                switch (i2) {
                    case 0:
                        byte[] ciphertext = cursor.getBlob(cursor.getColumnIndex(
                                decodeString(-STRING_DATA[63], 168, 37)));
                        // The blob is unwrapped with the stored context and the default cipher
                        // mode before being parsed as JSON.
                        byte[] payload = SecureKeyManager.getInstance().unwrapData(context, ciphertext, CipherMode.DEFAULT);
                        tokenizedCard = TokenPolicy.fromJson(payload, tokenKey);
                        break;
                }
            }
        } finally {
            SecureUtils.closeCursor(cursor);
        }
        int i3 = cycleState + 41;
        cycleCounter = i3 % 128;
        // cycleState is odd, so i3 is even and this branch is not entered.
        if (i3 % 2 != 0) {
            // Fails with a NullPointerException on this path.
            ((TvlEntryStore) null).superHashCode();
        }
        if (tokenizedCard == null) {
            return null;
        }
        int i4 = cycleState + 105;
        cycleCounter = i4 % 128;
        if (i4 % 2 == 0) {
        }
        return tokenizedCard.getApiName();
    }

    // Decodes a string from the encoded string table.
    private static String decodeString(int start, int key, int count) {
        // The output is 53 - count bytes long, and its first byte is start + 32. Each later byte
        // is the previous one plus STRING_DATA[j] - 2, with j starting at 172 - key. For example,
        // count 50 gives three bytes and reads the entries at 172 - key and 173 - key.
        int i = 53 - count;
        int j = 171 - key;
        int s = start + 32;
        int index = 0;
        byte[] bytes = STRING_DATA;
        byte[] decoded = new byte[i];
        decode:
        {
            int step;
            // STRING_DATA is final and set at load, so the else branch always runs.
            if (bytes == null) {
                s = i;
                step = j;
            } else {
                decoded[index++] = (byte) s;
                j++;
                if (index == i) {
                    break decode;
                }
                step = bytes[j];
            }
            while (true) {
                s = s + step - 2;
                // cycleCounter is rewritten for every output byte and stays even.
                int u = cycleState + 49;
                cycleCounter = u % 128;
                decoded[index++] = (byte) s;
                j++;
                if (index == i) {
                    break;
                }
                step = bytes[j];
            }
        }
        // The hibyte constructor with 0 maps each byte to a char from 0 to 255. intern makes
        // repeated decodes with the same arguments return one shared instance.
        return new String(decoded, 0).intern();
    }

    private int superHashCode() {
        // TvlEntryStore extends only Object, so this returns Object's hashCode for the instance.
        return super.hashCode();
    }
}
