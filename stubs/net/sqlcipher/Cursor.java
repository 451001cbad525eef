/*
 * Stand-in for SQLCipher's Cursor (net.sqlcipher), the encrypted-database library whose engine is
 * native code that doesn't load on the JVM. Its cursors are plain android.database cursors here
 * (see net.sqlcipher.database.SQLiteDatabase); the app calls no member beyond those.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
