package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

class DatabaseHelper
extends SQLiteOpenHelper {
    private static short[] shortKeys;
    private static int tableOffset = 1397892449;
    private static int charBase = 541969453;
    private static int lengthBias = 57;
    private static byte[] byteKeys = {};
    final CardDataStore store;

    DatabaseHelper(CardDataStore cardDataStore, Context context, String string, SQLiteDatabase.CursorFactory cursorFactory, int n, SQLiteDatabaseHook sQLiteDatabaseHook) {
        super(context, string, cursorFactory, n, sQLiteDatabaseHook);
        this.store = cardDataStore;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        DatabaseHelper.decryptString((byte)0, -46, (short)0, -541969342, -1397892449).intern();
        this.store.cardStore.createTable(database);
        this.store.keyHolder.createTable(database);
        this.store.config.createTable(database);
        this.store.cache.createTable(database);
        this.store.listener.createTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int n, int n2) {
        DatabaseHelper.decryptString((byte)0, -38, (short)0, -541969342, -1397892439).intern();
        Object[] args = {n, n2};
    }

    /*
     * Rebuilds a string from the key tables, reading them backwards from the computed index.
     */
    private static String decryptString(byte by, int lengthDelta, short s2, int n, int n2) {
        StringBuilder stringBuilder = new StringBuilder();
        int n4 = lengthBias + lengthDelta;
        boolean bl = n4 == -1;
        if (bl) {
            if (byteKeys != null) {
                n4 = (byte)(byteKeys[tableOffset + n2] + lengthBias);
            } else {
                n4 = (short)(shortKeys[tableOffset + n2] + lengthBias);
            }
        }
        if (n4 > 0) {
            int index = n2 + n4 - 2 + tableOffset + (bl ? 1 : 0);
            char c = (char)(charBase + n);
            stringBuilder.append(c);
            int n5 = 1;
            while (n5 < n4) {
                if (byteKeys != null) {
                    c = (char)(((byte)(byteKeys[index--] + s2) ^ by) + c);
                } else {
                    c = (char)(((short)(shortKeys[index--] + s2) ^ by) + c);
                }
                stringBuilder.append(c);
                ++n5;
            }
        }
        return stringBuilder.toString();
    }
}
