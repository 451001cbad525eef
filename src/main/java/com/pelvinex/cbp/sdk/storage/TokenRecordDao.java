/*
 * Reads and writes token records in one table through DatabaseHelper. The table, column and
 * selection strings are rebuilt by decode on each call. insert maps a record's token id, name and
 * payload into ContentValues. The two finders bind the token id, and optionally the name, as
 * selection arguments and turn rows into TokenRecord3 through mapCursor. Each cursor is closed in
 * a finally block, even when mapping throws.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.sdk.token.model.TokenRecord3;
import com.pelvinex.cbp.sdk.data.storage.util.CursorUtils;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.ArrayList;

/**
 * Database access object for records that hold a token id, a name and a payload.
 *
 * @see com.pelvinex.cbp.sdk.token.model.TokenRecord3
 */
public class TokenRecordDao implements SettingsDao {

    private static final String TABLE_NAME = "tbl_data_group";

    private final DatabaseHelper database;

    public TokenRecordDao(Context context) {
        database = DatabaseHelper.resetStorage(context);
    }

    @Override
    public long insert(TokenRecord3 record) {
        ContentValues values = new ContentValues();
        // These column keys are the same decode calls that mapCursor uses, so rows written here
        // are read back under matching names.
        values.put(decode(6, 0, 33), record.getKey().getTokenId());
        values.put(decode(0, 16, 35), record.getName());
        values.put(decode(5, 16, 42), record.getPayload());
        return database.insertRow(decode(11, 0, 25), values);
    }

    @Override
    public ArrayList<TokenRecord3> findAllSettings(TokenKey tokenKey) {

        // Stays null when the query returns no cursor or no rows, so callers must check for null
        // rather than an empty list.
        ArrayList<TokenRecord3> tokenRecords = null;

        // With stringSeed at 206, 206 & 59 is 10, so this selection is decode(10, 0, 12) and binds
        // one argument, the token id.
        String selection = decode(stringSeed & 59, 0, 12);
        String[] selectionArgs = {Long.toString(tokenKey.getTokenId())};

        Cursor cursor = null;

        try {
            if ((cursor = database.query(decode(11, 0, 25), new String[0], selection, selectionArgs, null)) != null
                    && cursor.getCount() > 0) {
                tokenRecords = new ArrayList<>();
                // The cursor is positioned on the first row, then each row is mapped until
                // isAfterLast.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    tokenRecords.add(mapCursor(cursor));
                    cursor.moveToNext();
                }
            }

        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return tokenRecords;
    }

    @Override
    public TokenRecord3 findSetting(TokenKey tokenKey, String name) {

        TokenRecord3 result = null;

        // This selection binds two arguments in order: the token id, then the name.
        String selection = decode(22, 0, 66);
        String[] selectionArgs = {Long.toString(tokenKey.getTokenId()), name};

        Cursor cursor = null;

        try {
            if ((cursor = database.query(decode(11, 0, 25), new String[0], selection, selectionArgs, null)) != null
                    && cursor.getCount() > 0) {
                // If several rows match, only the first is mapped.
                cursor.moveToFirst();
                result = mapCursor(cursor);
            }

        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return result;
    }

    private TokenRecord3 mapCursor(Cursor cursor) {
        // The row id is stored through setTokenId, apart from the TokenKey that is built from the
        // token-id column.
        long id = cursor.getLong(cursor.getColumnIndex(decode(0, 21, 0)));
        TokenKey tokenKey = new TokenKey(cursor.getLong(cursor.getColumnIndex(decode(6, 0, 33))));
        String name = cursor.getString(cursor.getColumnIndex(decode(0, 16, 35)));
        byte[] payload = cursor.getBlob(cursor.getColumnIndex(decode(5, 16, 42)));
        TokenRecord3 record = new TokenRecord3(tokenKey, name, payload);
        record.setTokenId(id);
        return record;
    }

    private static final byte[] ENCODED = new byte[]{41, -121, -124, 83, -5, -6, -4, -19, 5, -22, -4, -30, 79, -39, 19, -41, 21, -43, -23, 0, 26, -78, -13, -12, 63, -39, 19, -41, -13, -12, 0, -15, -7, -29, 9, -13, -12, -5, -6, -4, -19, 5, -22, -4, -30, 8, -20, 3, -15, -7, -29, 9, -8, -18, -21, -7, -16, -5, -5, -6, -4, -19, 5, -22, -4, -30, 79, -39, 19, -41, -20, -5};
    private static int stringSeed = 206;

    // Rebuilds an obfuscated string from ENCODED, starting after position (69 - offset).
    private static String decode(int length, int start, int offset) {
        // The output is length + 3 bytes. The first byte is 116 - start, and each later byte is
        // the previous one minus the next table entry minus 10. Reading begins at index 70 -
        // offset. For example, decode(11, 0, 25) yields 14 bytes from entries 45 through 57.
        length += 3;
        int value = 116 - start;
        int index = 69 - offset;
        byte[] data = ENCODED;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        int delta;
        if (data == null) {
            delta = value;
            value = last;
        } else {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                return (new String(out, 0)).intern();
            }
            pos++;
            delta = data[index];
        }
        while (true) {
            value = value - delta - 10;
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            delta = data[index];
        }
        // Interning lets repeated calls with the same arguments return the same String instance.
        return (new String(out, 0)).intern();
    }
}
