package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The local table of point-card items that the point server sends. The server names the columns
 * of each item, so a column that the table lacks is added before the row goes in.
 */
public final class PointApi {
    private static final String DATABASE = "point_items.db";
    private static final String TABLE = "point_items";
    private static SQLiteDatabase database;

    /** The answer to a point request. */
    public interface Callback {
        void onSuccess(String result);

        void onFailure(PointApiError error);
    }

    private PointApi() {
    }

    private static synchronized SQLiteDatabase open() {
        if (database == null || !database.isOpen()) {
            try {
                File file = MainApplication.getInstance().getDatabasePath(DATABASE);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                database = SQLiteDatabase.openOrCreateDatabase(file, null);
                database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            } catch (SQLiteException e) {
                database = null;
            }
        }
        return database;
    }

    /** Whether the table can be read and written. */
    public static boolean isReady() {
        return open() != null;
    }

    /** Adds one item; returns its row id, or -1 when it could not be written. */
    public static synchronized long insert(ContentValues values) {
        SQLiteDatabase db = open();
        if (db == null) {
            return -1;
        }
        Set<String> columns = columns(db);
        for (String key : values.keySet()) {
            if (!columns.contains(key)) {
                db.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + quote(key) + " TEXT");
            }
        }
        return db.insert(TABLE, null, values);
    }

    /** All items, with the given columns; null when the table can't be read. */
    public static synchronized Cursor query(String[] projection) {
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        try {
            return db.query(TABLE, projection, null, null, null, null, null);
        } catch (SQLiteException e) {
            return null;
        }
    }

    /** Removes every item. */
    public static synchronized void clear() {
        SQLiteDatabase db = open();
        if (db != null) {
            db.delete(TABLE, null, null);
        }
    }

    private static Set<String> columns(SQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + TABLE + ")", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
