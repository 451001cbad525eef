/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher.database), the encrypted-database
 * library whose engine is native code that doesn't load on the JVM. It wraps an
 * android.database.sqlite.SQLiteDatabase (which runs under Robolectric) and hands every call on
 * to it. The passwords are accepted but not applied: the database is a plain, unencrypted SQLite
 * file. A hook is called as the library would: preKey once the file is open, postKey where the key
 * would be set. Holds only the members that the app calls.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import java.io.File;

public class SQLiteDatabase {
    /** Passed through by callers; cursors are made by android.database.sqlite here. */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Nothing to load: the stand-in has no native engine. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        return openOrCreateDatabase(file, password, factory, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory,
            SQLiteDatabaseHook hook) {
        SQLiteDatabase opened;
        try {
            opened = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
        opened.runHook(hook);
        return opened;
    }

    /** Calls the hook around the point where the key would be set; the password is not applied. */
    void runHook(SQLiteDatabaseHook hook) {
        if (hook != null) {
            hook.preKey(this);
            hook.postKey(this);
        }
    }

    static net.sqlcipher.Cursor wrap(android.database.Cursor cursor) {
        return cursor == null ? null : new PlainCursor(cursor);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return wrap(database.rawQuery(sql, selectionArgs));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void execSQL(String sql) {
        try {
            database.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    /** Runs a statement as it is written, as execSQL does. */
    public void rawExecSQL(String sql) {
        execSQL(sql);
    }

    public SQLiteStatement compileStatement(String sql) {
        try {
            return new SQLiteStatement(database.compileStatement(sql));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            return database.insert(table, nullColumnHack, values);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return database.update(table, values, whereClause, whereArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return database.delete(table, whereClause, whereArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void beginTransaction() {
        try {
            database.beginTransaction();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        try {
            database.endTransaction();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public String getPath() {
        return database.getPath();
    }

    public void close() {
        database.close();
    }

    /** An android.database cursor under this library's Cursor type. */
    private static final class PlainCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        PlainCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
