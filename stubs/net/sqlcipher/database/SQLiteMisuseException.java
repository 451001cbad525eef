/*
 * Stand-in for SQLCipher's SQLiteMisuseException (net.sqlcipher.database), the encrypted-database
 * library whose engine is native code that doesn't load on the JVM: the type that android's
 * SQLiteMisuseException is passed on as (see SQLiteException.from).
 */
package net.sqlcipher.database;

public class SQLiteMisuseException extends SQLiteException {
    public SQLiteMisuseException(String message, Throwable cause) {
        super(message, cause);
    }
}
