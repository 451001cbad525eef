/*
 * Stand-in for SQLCipher's SQLiteException (net.sqlcipher.database), the encrypted-database
 * library whose engine is native code that doesn't load on the JVM. The stand-in classes of this
 * package hand their work to android.database.sqlite and pass its failures on as this type.
 */
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Turns a failure of android.database.sqlite into this package's type. A constraint failure
     * stays android's SQLiteConstraintException, which is the type callers catch for it.
     */
    static RuntimeException from(android.database.sqlite.SQLiteException e) {
        if (e instanceof SQLiteException || e instanceof android.database.sqlite.SQLiteConstraintException) {
            return e;
        }
        if (e instanceof android.database.sqlite.SQLiteMisuseException) {
            return new SQLiteMisuseException(e.getMessage(), e);
        }
        return new SQLiteException(e.getMessage(), e);
    }
}
