package app.core;

import android.content.ContentValues;

import java.util.Iterator;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

/**
 * Storage access for partner records kept in a SQLCipher database table.
 */
public final class CardStore3 {

    private static long keyMask = -7305134350131428106L;
    private static char[] encodedChars = {};

    // Rolling counters updated on every call; their parity selects the branch taken.
    private static int lastState = 1;
    private static int cursorState;

    /**
     * Logs the call and returns a decoded string constant.
     *
     * @return decoded string.
     */
    public String getCardTableName() {
        int mod = 2 % 2;
        int next = (cursorState ^ 0x75) + ((cursorState & 0x75) << 1);
        lastState = next % 128;
        CrashLogger.logCrashWithIds(decodeChars(26, (char) 0, 0).intern());
        next = ((cursorState | 0x61) << 1) - (cursorState ^ 0x61);
        lastState = next % 128;
        String tableName;
        if (next % 2 == 0) {
            tableName = decodeChars(87, '\ueda9', 24).intern();
        } else {
            tableName = decodeChars(113, '\ueda9', 26).intern();
        }
        next = cursorState + 84 - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return tableName;
    }

    /**
     * Writes every partner supplied by {@link PaymentPartnerProvider} into the partner table.
     *
     * <p>A failed insert ends the loop early; the value then returned depends on the
     * counter state.</p>
     *
     * @return {@code true} when all rows are written.
     */
    public boolean saveAllCards() {
        int mod = 2 % 2;
        CrashLogger.logCrashWithIds(decodeChars(27, (char) 0, 139).intern());
        int next = cursorState + 77;
        lastState = next % 128;
        Iterator<PartnerInfo> iterator = PaymentPartnerProvider.getInstance().getPartners().iterator();
        if (next % 2 == 0) {
            ((CardStore3) null).hashCode();
        }

        while (iterator.hasNext()) {
            PartnerInfo card = iterator.next();
            ContentValues data = new ContentValues();

            next = (cursorState ^ 0x4f) + ((cursorState & 0x4f) << 1);
            lastState = next % 128;
            String idKey;
            if (next % 2 == 0) {
                idKey = decodeChars(9, '\u362b', 166);
            } else {
                idKey = decodeChars(50, '\u362b', 30880);
            }
            data.put(idKey.intern(), card.partnerId);

            next = lastState + 104 - 1;
            cursorState = next % 128;
            String nameKey = decodeChars(13, (char) 0, 175).intern();
            next = ((cursorState | 0x61) << 1) - (cursorState ^ 0x61);
            lastState = next % 128;
            data.put(nameKey, card.partnerChName);

            SQLiteDatabase db = DatabaseProvider.getDatabase();
            next = ((lastState | 0x1b) << 1) - (lastState ^ 0x1b);
            cursorState = next % 128;
            long result = db.insert(decodeChars(11, '\uba23', 188).intern(), null, data);
            next = ((lastState | 0x19) << 1) - (lastState ^ 0x19);
            cursorState = next % 128;
            if (result == -1) {
                next = lastState + 120 - 1;
                cursorState = next % 128;
                return next % 2 != 0;
            }
            next = ((lastState | 0x55) << 1) - (lastState ^ 0x55);
            cursorState = next % 128;
        }

        return true;
    }

    /**
    * Indicates whether the stored partner table contains at least one row.
    *
    * @return {@code true} when a partner record already exists.
    */
    public boolean hasStoredCards() {
        int mod = 2 % 2;
        int next = ((cursorState | 0x13) << 1) - (cursorState ^ 0x13);
        lastState = next % 128;
        if (next % 2 == 0) {
            CrashLogger.logCrashWithIds(decodeChars(12, (char) 0, 7525).intern());
        } else {
            CrashLogger.logCrashWithIds(decodeChars(22, (char) 0, 199).intern());
        }
        boolean exists = false;

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        next = (cursorState & 0x65) + (cursorState | 0x65);
        lastState = next % 128;
        queryBuilder.setTables(decodeChars(11, '\uba23', 188).intern());

        SQLiteDatabase db = DatabaseProvider.getDatabase();
        next = cursorState + 40 - 1;
        lastState = next % 128;

        Cursor cursor = queryBuilder.query(db, null, null, null, null, null, null, null);
        boolean moveToFirst = cursor.moveToFirst();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (moveToFirst) {
            next = lastState + 23;
            cursorState = next % 128;
            exists = true;
            next = ((cursorState | 0x65) << 1) - (cursorState ^ 0x65);
            lastState = next % 128;
        }
        cursor.close();

        next = cursorState + 50 - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            int calc = 48 / 0;
        }
        return exists;
    }

    /**
     * Looks up the stored partner row matching the given value and returns the
     * column that {@link #saveAllCards()} fills from {@code partnerChName}.
     *
     * @param value value placed into the row selection.
     * @return column value as string, or empty string when no row matches.
     */
    public String readCardField(final String value) {
        int mod = 2 % 2;
        CrashLogger.logCrashWithIds(decodeChars(35, '\uadf0', 221).intern());
        String filter = "";
        StringBuilder sb = new StringBuilder();

        int next = (lastState & 0x71) + (lastState | 0x71);
        cursorState = next % 128;
        sb.append(decodeChars(11, '\ucab9', 256).intern()).append(value);

        String queryString = sb.append(decodeChars(1, '\u0560', 267).intern()).toString();

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        next = (lastState ^ 0x45) + ((lastState & 0x45) << 1);
        cursorState = next % 128;
        queryBuilder.setTables(decodeChars(11, '\uba23', 188).intern());

        SQLiteDatabase db = DatabaseProvider.getDatabase();
        next = cursorState + 84 - 1;
        lastState = next % 128;

        Cursor cursor = queryBuilder.query(db, null, queryString, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            next = (cursorState ^ 0x4f) + ((cursorState & 0x4f) << 1);
            lastState = next % 128;
            String columnName = decodeChars(13, (char) 0, 175);
            next = (cursorState ^ 9) + ((cursorState & 9) << 1);
            lastState = next % 128;
            filter = cursor.getString(cursor.getColumnIndex(columnName.intern()));
            if (next % 2 == 0) {
                ((CardStore3) null).hashCode();
            }
        }
        cursor.close();
        next = (cursorState ^ 0x77) + ((cursorState & 0x77) << 1);
        lastState = next % 128;
        return filter;
    }

    // Decodes a string from encodedChars at the given offset using a per-position key.
    private static String decodeChars(int length, char key, int offset) {
        int mod = 2 % 2;
        int next = lastState + 107;
        cursorState = next % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            next = cursorState + 55;
            lastState = next % 128;
            chars[index] = (char) (long) (encodedChars[offset + index]
                ^ (index * keyMask ^ key));
        }
        return new String(chars);
    }

}
