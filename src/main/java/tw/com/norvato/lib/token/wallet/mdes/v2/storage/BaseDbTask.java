package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import com.sylatix.mpsdk.componentinterface.A1111001;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * One table group of a card's database ({@link CardDataStore}): it creates its tables when the
 * database is made and checks its rows when the store is opened.
 */
abstract class BaseDbTask {

    /** The outcome of checking a table group's rows. */
    enum Outcome {
        NONE,
        FOUND,
        VERIFIED,
        UNVERIFIED,
        CHANGED,
        NO_CHANGE,
        SUCCESS,
        FAILURE
    }

    /** The outcome of checking every row of a table group. */
    enum CheckResult {
        PASSED,
        FAILED
    }

    /** The configuration that the store bound to this group, or null while none is bound. */
    private com.sylatix.mpsdk.componentinterface.A0110100.A0010001 config;

    /** Creates the tables of this group in a new database. */
    abstract void createTable(SQLiteDatabase db);

    /** Checks the rows of this group against their MACs when the store is opened. */
    abstract Enum<?> prepare(SQLiteDatabase db);

    /** Hands in the crypto provider that encrypts and signs the rows. */
    void setProvider(com.sylatix.mpsdk.componentinterface.A1001101.A0010001 cryptoProvider) {
        CardCipher.setProvider(cryptoProvider);
    }

    void bind(com.sylatix.mpsdk.componentinterface.A0110100.A0010001 config) {
        this.config = config;
    }

    void unbind(A1111001 tagMask) {
        this.config = null;
    }

    /**
     * The number of rows of table that match selection, whose ? marks take args in order; every
     * row when selection is empty.
     */
    long countRows(SQLiteDatabase db, String table, String selection, String[] args) {
        String where = selection == null || selection.isEmpty() ? "" : " WHERE " + selection;
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table + where, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }
}
