/*
 * Stand-in for SQLCipher's SQLiteDatabaseHook (net.sqlcipher.database), the encrypted-database
 * library whose engine is native code that doesn't load on the JVM. SQLiteDatabase and
 * SQLiteOpenHelper call preKey just after the database opens and postKey where the key would be
 * set (no key is set: the database is a plain one). Holds only the members that the app uses.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
