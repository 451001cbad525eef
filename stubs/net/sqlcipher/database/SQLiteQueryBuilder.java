/*
 * Stand-in for SQLCipher's SQLiteQueryBuilder (net.sqlcipher.database), the encrypted-database
 * library whose engine is native code that doesn't load on the JVM: handed on to
 * android.database.sqlite.SQLiteQueryBuilder over the wrapped database. Holds only the members
 * that the app calls.
 */
package net.sqlcipher.database;

import net.sqlcipher.Cursor;

public class SQLiteQueryBuilder {
    private final android.database.sqlite.SQLiteQueryBuilder builder =
            new android.database.sqlite.SQLiteQueryBuilder();

    public void setTables(String tables) {
        builder.setTables(tables);
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String selection, String[] selectionArgs,
            String groupBy, String having, String sortOrder, String limit) {
        try {
            return SQLiteDatabase.wrap(builder.query(db.database, projection, selection, selectionArgs,
                    groupBy, having, sortOrder, limit));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }
}
