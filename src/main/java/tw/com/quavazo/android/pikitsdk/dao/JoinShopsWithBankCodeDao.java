/*
 * Maps ShopBank entities to rows of a three-column table holding a Long key, a shop id and a bank
 * code, for use by greenDAO's AbstractDao. The nested Properties class describes the columns by
 * ordinal, and its ordinals match both the statement bind positions and the cursor offsets used
 * below. createTable and dropTable build their SQL from fragments returned by the outer
 * decodeString. bindValues writes entity fields into an insert or update statement, and readEntity
 * rebuilds entities from cursor rows.
 */
package tw.com.quavazo.android.pikitsdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import app.core.CipherUtil;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.core.PikitDaoSession;
import org.greenrobot.greendao.Property;
import app.core.ShopBank;
import app.core.StringCipher;

/**
 * Persistence for ShopBank rows keyed by a Long id.
 */
public class JoinShopsWithBankCodeDao extends AbstractDao<ShopBank, Long> {

    public static final String TABLENAME = "JOIN_SHOPS_WITH_BANK_CODE";

    // Key parts for the two-char block cipher used by decodeString
    private static char cipherKey1 = '\u29c9';
    private static char cipherKey2 = '\u9b31';
    private static char cipherKey3 = '\ucd57';
    private static char cipherKey4 = '\u9ab6';

    /**
     * Properties of entity ShopBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */

    public static class Properties {

        private static long cipherSeed;

        static {
            // Static initializers run in textual order, so the seed must be set here, before the
            // Property fields below call decodeString; otherwise they would decode with a seed of
            // 0.
            initCipherSeed();
        }

        /**
         * Ordinal 0, marked as primary key (true); it matches cursor offset 0 and bind position 1.
         */
        public static final Property Id =
                new Property(0, Long.class, /* name */decodeString(new char[]{}).intern(), true, decodeString(new char[]{}).intern());

        /**
         * Ordinal 1, read from offset 1 and bound at position 2.
         */
        public static final Property ShopId =
                new Property(1, String.class, /* name */decodeString(new char[]{}).intern(), false, decodeString(new char[]{}).intern());

        /**
         * Ordinal 2, read from offset 2 and bound at position 3.
         */
        public static final Property BankCode =
                new Property(2, String.class, /* name */decodeString(new char[]{}).intern(), false, decodeString(new char[]{}).intern());

        // Decrypts with the seed, then unmasks every char after the four-char header
        private static String decodeString(char[] paramArray) {
            char[] arrayOfChar = StringCipher.decrypt(cipherSeed, paramArray);
            int j = 4;
            while (j < arrayOfChar.length) {
                // The first four chars act as a repeating mask, so position j uses header char
                // j%4; for j=4 the index is 0 and only that XOR applies, while for j=5 the low 16
                // bits of the seed are XORed in as well.
                long mixed = arrayOfChar[j] ^ arrayOfChar[j % 4];
                long index = j - 4;
                arrayOfChar[j] = (char) (int) (mixed ^ index * cipherSeed);
                j++;
            }
            // The four header chars are dropped from the result.
            return new String(arrayOfChar, 4, arrayOfChar.length - 4);
        }

        static void initCipherSeed() {
            cipherSeed = 9009176733114167802L;
        }
    }

    public JoinShopsWithBankCodeDao(DaoConfig paramDaoConfig, PikitDaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, nothing is inserted between the fixed prefix and suffix.
        String constraint = ifNotExists ? decodeString(new char[]{}).intern() : "";
        String sql = (new StringBuilder(decodeString(new char[]{}).intern())).append(constraint).append(decodeString(new char[]{}).intern()).toString();
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = decodeString(new char[]{}).intern();
        // The optional middle fragment is appended only when ifExists is true.
        sql = (new StringBuilder(sql)).append(!ifExists ? "" : decodeString(new char[]{}).intern()).append(decodeString(new char[]{}).intern()).toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopBank entity) {
        // Clears values from any earlier entity on a reused statement; a field that is null here
        // stays unbound and so goes to SQLite as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        String ShopId = entity.getShopId();
        if (ShopId != null) {
            stmt.bindString(2, ShopId);
        }

        String BankCode = entity.getBankCode();
        if (BankCode != null) {
            stmt.bindString(3, BankCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; both must change together if columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopBank entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        String ShopId = entity.getShopId();
        if (ShopId != null) {
            stmt.bindString(2, ShopId);
        }

        String BankCode = entity.getBankCode();
        if (BankCode != null) {
            stmt.bindString(3, BankCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's range; a NULL column yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ShopBank readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start partway through a row; the order id, shop_id,
        // bank_code must match the Properties ordinals.
        ShopBank entity = new ShopBank( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shop_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // bank_code
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopBank entity, int offset) {
        // Refills an existing instance instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBankCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopBank entity, long rowId) {
        // Stores the row id returned by the insert on the entity, so it carries its key
        // afterwards.
        Long id = rowId;
        entity.setId(id);
        return id;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ShopBank entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopBank entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    // Decodes the string two chars at a time; the first decoded char holds the length
    private static String decodeString(char[] paramArray) {
        // Decodes in pairs and reads j+1, so the input length must be even.
        char[] arrayOfChar = new char[paramArray.length];
        int j = 0;
        char[] block = new char[2];

        while (j < paramArray.length) {
            block[0] = paramArray[j];
            block[1] = paramArray[(j + 1)];
            // teaDecrypt works on the two-char block in place with the four key chars, and the
            // result is copied back.
            CipherUtil.teaDecrypt(block, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            arrayOfChar[j] = block[0];
            arrayOfChar[(j + 1)] = block[1];
            j += 2;
        }

        // The result takes arrayOfChar[0] chars starting at index 1; for example, a first char of
        // value 3 yields chars 1 to 3.
        return new String(arrayOfChar, 1, arrayOfChar[0]);
    }
}
