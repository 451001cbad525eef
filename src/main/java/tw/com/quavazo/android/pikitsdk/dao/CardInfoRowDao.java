/*
 * Maps CardInfo entities to rows of a five-column table: an id key, then cid, card, bank and tail
 * codes. Statement binding uses indices 1 to 5 and cursor reads use offset to offset+4, both in
 * the same order as the Properties ordinals 0 to 4. Column names are decoded from a char table
 * when Properties loads, and the schema SQL is decoded by decryptString each time a table is
 * created or dropped. Only the id is treated as the key, and it is filled from the row id after an
 * insert.
 */
package tw.com.quavazo.android.pikitsdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import app.core.CardInfo;
import app.core.CipherUtil;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.core.PikitDaoSession;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "CARD_INFO_ROW".
*/
public class CardInfoRowDao extends AbstractDao<CardInfo, Long> {

    /**
     * The table name is a plain constant, unlike the column names and schema SQL, which are
     * decoded at run time.
     */
    public static final String TABLENAME = "CARD_INFO_ROW";

    // Key parts passed to CipherUtil.decrypt for the encrypted SQL strings
    private static char firstKey = '\uf436';
    /**
     * All four key chars are passed unchanged to CipherUtil.decrypt with every pair that
     * decryptString handles.
     */
    private static char secondKey = '\u845f';
    private static char thirdKey = '\ub8eb';
    private static char fourthKey = '\u687a';

    /**
     * Properties of entity CardInfo.<br/>
     * Names are decoded from the cipher table when the class loads.
     */
    public static class Properties {
        /**
         * The long product i * mask is XORed in and then cut to its low 16 bits by the char cast
         * in decode.
         */
        private static long mask;
        private static char[] table;
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name; only Id has the flag set.
         */
        public final static Property Id;
        public final static Property CidCode;
        public final static Property CardCode;
        public final static Property BankCode;
        public final static Property TailCode;

        static {
            // This call must come first, because every decode call below reads table and mask.
            initTable();
            // The spans run back to back: 2 chars at 0, 3 at 2, 7 at 5, and so on up to 9 chars at
            // 62, so the table must hold at least 71 chars.
            Id = new Property(0, Long.class, decode(2, '\0', 0).intern(), true, decode(3, '\0', 2).intern());
            CidCode = new Property(1, String.class, decode(7, '\uc49f', 5).intern(), false, decode(8, '\0', 12).intern());
            CardCode = new Property(2, String.class, decode(8, '\u41cd', 20).intern(), false, decode(9, '\0', 28).intern());
            BankCode = new Property(3, String.class, decode(8, '\u63ce', 37).intern(), false, decode(9, '\0', 45).intern());
            TailCode = new Property(4, String.class, decode(8, '\0', 54).intern(), false, decode(9, '\0', 62).intern());
        }

        /** Decodes {@code length} chars of the table starting at {@code offset}. */
        private static String decode(int length, char key, int offset) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // For i = 0 the mask term is zero, so the first char is just table[offset] ^ key;
                // later chars also mix in i * mask.
                chars[i] = (char) (table[offset + i] ^ i * mask ^ key);
            }
            return new String(chars);
        }

        static void initTable() {
            mask = 6410894840260642274L;
            table = new char[]{};
        }
    }


    public CardInfoRowDao(DaoConfig config, PikitDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Runs the two encrypted schema statements; the flag adds the optional clause to both. */
    public static void appendCardInfo(Database db, boolean ifNotExists) {
        // When the flag is false the clause is empty, so both statements are built the same way
        // either way.
        String constraint = ifNotExists ? decryptString(new char[]{}).intern() : "";
        // Each statement is a prefix, then the optional clause, then a remainder, and the two run
        // in this order.
        db.execSQL(new StringBuilder(decryptString(new char[]{}).intern()).append(constraint)
                .append(decryptString(new char[]{}).intern()).toString());
        db.execSQL(new StringBuilder(decryptString(new char[]{}).intern()).append(constraint)
                .append(decryptString(new char[]{}).intern()).toString());
    }

    /** Runs the single encrypted statement; the flag adds the optional clause. */
    public static void appendCardInfoLines(Database db, boolean ifExists) {
        // One statement, built from a prefix, the optional clause and a remainder.
        StringBuilder sb = new StringBuilder(decryptString(new char[]{}).intern());
        String clause = ifExists ? decryptString(new char[]{}).intern() : "";
        db.execSQL(sb.append(clause).append(decryptString(new char[]{}).intern()).toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardInfo entity) {
        // Clearing first leaves every skipped null field as SQL NULL instead of a value left over
        // from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // CidCode is bound without a null check, and Android's bindString rejects null, so
        // entities must carry a non-null CidCode.
        stmt.bindString(2, entity.getCidCode());

        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(3, cardCode);
        }

        String bankCode = entity.getBankCode();
        if (bankCode != null) {
            stmt.bindString(4, bankCode);
        }

        String tailCode = entity.getTailCode();
        if (tailCode != null) {
            stmt.bindString(5, tailCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardInfo entity) {
        // This overload must keep the same index order as the DatabaseStatement version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCidCode());

        String s1 = entity.getCardCode();
        if (s1 != null) {
            stmt.bindString(3, s1);
        }

        String bankCode = entity.getBankCode();
        if (bankCode != null) {
            stmt.bindString(4, bankCode);
        }

        String s2 = entity.getTailCode();
        if (s2 != null) {
            stmt.bindString(5, s2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }    

    @Override
    public CardInfo readEntity(Cursor cursor, int offset) {
        // CidCode is read without an isNull check, matching how it is bound.
        Long id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        String cidCode = cursor.getString(offset + 1);
        String cardCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String bankCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String tailCode = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        return new CardInfo(id, cidCode, cardCode, bankCode, tailCode);
    }

    @Override
    public void readEntity(Cursor cursor, CardInfo entity, int offset) {
        // Fills an existing entity in place, with the same column order as the method above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCidCode(cursor.getString(offset + 1));
        entity.setCardCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBankCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTailCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CardInfo entity, long rowId) {
        // Writes the SQLite row id back into the entity, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardInfo entity) {
        // A null entity gives a null key here, but hasKey below does not check for null.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(CardInfo entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds no logic of its own; it passes the flag through.
        appendCardInfo(db, ifNotExists);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        appendCardInfoLines(db, ifExists);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets update calls on this DAO change existing rows.
        return true;
    }

    /** Decrypts the chars pairwise; the first decrypted char holds the string length. */
    private static String decryptString(char[] encoded) {
        // The input is read two chars at a time, so its length must be even.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            // The result is read back from pair, so decrypt changes the array in place.
            CipherUtil.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // The first decoded char is the length; with a decoded length of 4, the result is
        // decoded[1] through decoded[4].
        return new String(decoded, 1, decoded[0]);
    }
}
