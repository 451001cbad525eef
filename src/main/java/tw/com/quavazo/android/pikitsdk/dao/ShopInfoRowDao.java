/*
 * Maps ShopInfo entities to and from rows of a two-column SQLite table through greenDAO's
 * AbstractDao: a shop id text column that is the primary key, and an icon URL text column.
 * createTable and dropTable build their SQL from a decoded prefix, an optional existence clause
 * and a decoded tail, then run it once with execSQL. The bind methods copy entity fields into
 * statement parameters 1 and 2, and the read methods take them back from cursor columns offset and
 * offset + 1. Property and column names are built at class load by decodeString from static key
 * tables, which must be set before any decode. getKey, updateKeyAfterInsert and hasKey all work
 * from getShopId.
 */
package tw.com.quavazo.android.pikitsdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.PikitDaoSession;
import app.core.ShopInfo;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

/** 
 * DAO for table "SHOP_INFO_ROW".
*/
public class ShopInfoRowDao extends AbstractDao {

    public static final String TABLENAME = "SHOP_INFO_ROW";

    private static short[] shortKeys;

    // Counters driving the parity checks; indexState stays even, indexState2 stays odd
    private static int indexState = 0;
    private static int indexState2 = 1;

    private static int byteOffset = 379021325;
    /**
     * Key table read by the outer decodeString; a call's tableIndex is added to byteOffset, e.g.
     * 379021325 + (-379021325) = 0 for createTable's first piece.
     */
    private static byte[] byteKeys = {-109, -75, -121, 121, 114, -119, 107, 93, -76, 125, 121, 86, -94, -123, -110, -113, -83,
            94, 85, -71, 96, -113, -91, 71, -88, -89, 91, -52, -36, 27, 50, -35, 63, -6, 48, 24, 52, 51, 56, -33, 49,
            -62, 52, -23, 56, -62, 26, -50, 57, -55, -32, 2, -53, -49, -32, 9, -38, 52, -27, 9, -55, -33, 58, -54, 57,
            -52, -2, 2, 50, -35, 63, -6, 48, 16, 53, 36, -63, -49, -55, 59, -1, 52, -58, 48, 5, -58, 51, 61, -34, -57,
            54, -53, 36, -63, -49, -55, 59, -1, -112, 4, 38, -43, -34, 50, -21, 15, -34, 34, -47, -113, 3, 49, -49, -60,
            63, -35, -21, 20, 51, -108, 93, -98, 107, 101, -122, -97, 110, -109, 124, -103, -105, -111, 99, -89};
    /**
     * With lengthDelta -124, passed by six of the seven calls in this class, 123 - 124 = -1, which
     * makes decodeString take the length from the table instead.
     */
    private static int lengthOffset = 123;
    private static int charBase = -1679568461;

    /**
     * Column metadata for greenDAO queries. Properties has its own key table, offsets and
     * counters, and its unqualified decodeString calls resolve to its own method, so it never
     * reads the outer class's fields.
     */
    public static class Properties {
        private static byte[] byteKeys;
        private static short[] shortKeys;
        private static int lengthOffset;
        private static int byteOffset;
        private static int charBase;
        private static int indexState;
        private static int indexState2;
        public final static Property ShopId;
        public final static Property IconUrl;

        static {
            indexState = 0;
            indexState2 = 1;
            // decodeString reads byteKeys, lengthOffset, byteOffset and charBase, which hold only
            // default values until this call sets them, so this call has to come before the
            // Property constructions below.
            initDecodeTables();
            // Ordinal 0 and primary key. The third argument is the property name and the last is
            // the column name. With lengthOffset 40, the delta -34 gives a 6-character property
            // name and -33 gives a 7-character column name.
            ShopId = new Property(0, String.class, decodeString((byte) 0, 1812823253, (short) 0, -594017680, -34).intern(), true, decodeString((byte) 0, 1812823221, (short) 0, -594017675, -33).intern());
            String iconUrlName = decodeString((byte) 0, 1812823243, (short) 0, -594017669, -33);
            // Ordinal 1 and not a key. Ordinals 0 and 1 line up with the cursor columns offset and
            // offset + 1 that the read methods use.
            Property iconUrl = new Property(1, String.class, iconUrlName.intern(), false, decodeString((byte) 0, 1812823211, (short) 0, -594017663, -32).intern());
            int i = indexState2 + 7;
            indexState = i % 128;
            IconUrl = iconUrl;
            int i2 = indexState2 + 73;
            indexState = i2 % 128;
        }

        /** Decodes an obfuscated string from the key tables. */
        private static String decodeString(byte mask, int firstChar, short shift, int tableIndex, int lengthDelta) {
            StringBuilder sb = new StringBuilder();
            // The length is lengthOffset + lengthDelta. Only the exact value -1 switches to
            // reading the length from the table entry at byteOffset + tableIndex, plus
            // lengthOffset.
            int length = lengthOffset + lengthDelta;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteKeys == null) {
                    length = (short) (shortKeys[byteOffset + tableIndex] + lengthOffset);
                } else {
                    length = (byte) (byteKeys[byteOffset + tableIndex] + lengthOffset);
                }
            }
            // A zero or negative length skips the loop and returns an empty string.
            if (length > 0) {
                int i = indexState + 49;
                indexState2 = i % 128;
                // Entries are read backward from the last one the string covers. When the length
                // came from the table, the start moves up one so reading stops just above the
                // length entry. For ShopId's name, length 6 starts at entry 4 and reads entries 4
                // down to 0.
                int start = tableIndex + length - 2 + byteOffset;
                int extra;
                if (lengthFromTable) {
                    extra = 1;
                } else {
                    extra = 0;
                    int i2 = indexState2 + 103;
                    indexState = i2 % 128;
                }
                int index = start + extra;
                // The first character is charBase + firstChar. Each later character is the
                // previous one plus ((entry + shift) XOR mask), so each entry holds a difference
                // from the previous character, not the character itself.
                char c = (char) (charBase + firstChar);
                sb.append(c);
                for (int n = 1; n < length; n++) {
                    if (byteKeys != null) {
                        c = (char) (((byte) (byteKeys[index--] + shift) ^ mask) + c);
                    } else {
                        c = (char) (((short) (shortKeys[index--] + shift) ^ mask) + c);
                        int i3 = indexState + 73;
                        indexState2 = i3 % 128;
                    }
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        static void initDecodeTables() {
            // byteOffset cancels the tableIndex values passed in the static block, e.g. 594017680
            // - 594017680 = 0 for ShopId's property name and 594017680 - 594017675 = 5 for its
            // column name.
            byteOffset = 594017680;
            byteKeys = new byte[]{27, -39, 1, 7, -11, -5, -22, 15, 1, 7, -11, -6, 29, -25, -1, 12, -6, -6, -3, -10, 17, -1, 12, -6, 0, 0, 0, 0};
            lengthOffset = 40;
            charBase = -1812823138;
        }
    }

    /**
     * Session passed on to each entity that goes through attachEntity.
     */
    private PikitDaoSession daoSession;


    public ShopInfoRowDao(DaoConfig config, PikitDaoSession daoSession) {
        // AbstractDao takes the table and column details from config. The session is also kept
        // here for attachEntity.
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        int i = indexState + 59;
        indexState2 = i % 128;
        if (i % 2 == 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
        // Stays empty when ifNotExists is false, so the statement then carries no existence
        // clause.
        String constraint;
        if (ifNotExists) {
            int i2 = indexState2 + 47;
            indexState = i2 % 128;
            if (i2 % 2 != 0) {
                constraint = decodeString((byte) 62, 1679568534, (short) 0, -379021325, 49).intern();
            } else {
                constraint = decodeString((byte) 120, 1679568534, (short) 0, -379021325, -124).intern();
            }
        } else {
            constraint = "";
            int i2 = indexState2 + 45;
            indexState = i2 % 128;
        }
        // The final SQL is the prefix, then the clause, then the tail, concatenated in that order.
        StringBuilder sb = new StringBuilder(decodeString((byte) 84, 1679568528, (short) 0, -379021311, -124).intern());
        StringBuilder append = sb.append(constraint);
        // The -124 delta makes the length come from table entry 27, since 379021325 - 379021298 =
        // 27.
        String tail = decodeString((byte) -50, 1679568495, (short) 0, -379021298, -124);
        int i3 = indexState + 93;
        indexState2 = i3 % 128;
        db.execSQL(append.append(tail.intern()).toString());
        if (i3 % 2 == 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
        int i4 = indexState2 + 19;
        indexState = i4 % 128;
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Built like createTable: a prefix, an optional clause chosen by ifExists, then a tail.
        StringBuilder sb = new StringBuilder(decodeString((byte) -33, 1679568529, (short) 0, -379021227, -124).intern());
        int i = indexState + 11;
        indexState2 = i % 128;
        String constraint;
        if (ifExists) {
            int i2 = indexState2 + 33;
            indexState = i2 % 128;
            constraint = decodeString((byte) -50, 1679568534, (short) 0, -379021216, -124).intern();
            int i3 = indexState + 69;
            indexState2 = i3 % 128;
        } else {
            // With ifExists false, no clause is inserted between prefix and tail.
            constraint = "";
            int i2 = indexState + 57;
            indexState2 = i2 % 128;
        }
        StringBuilder append = sb.append(constraint);
        String tail = decodeString((byte) -106, 1679568495, (short) 0, -379021206, -124).intern();
        int i4 = indexState2 + 17;
        indexState = i4 % 128;
        // Runs the assembled statement once.
        db.execSQL(append.append(tail).toString());
        if (i4 % 2 != 0) {
            int unreachable = 62 / 0;
        }
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        int i = indexState2 + 63;
        indexState = i % 128;
        // greenDAO uses this overload for its own statement wrapper. entity must be a ShopInfo, or
        // the cast throws ClassCastException.
        bindEntity(stmt, (ShopInfo) entity);
        if (i % 2 != 0) {
            int unreachable = 83 / 0;
        }
        int i2 = indexState + 109;
        indexState2 = i2 % 128;
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        int i = indexState + 39;
        indexState2 = i % 128;
        // Overload for the platform SQLiteStatement, with the same cast requirement as the wrapper
        // overload.
        bindStatementEntity(stmt, (ShopInfo) entity);
        int i2 = indexState2 + 105;
        indexState = i2 % 128;
        if (i2 % 2 != 0) {
            int unreachable = 30 / 0;
        }
    }

    protected final void bindEntity(DatabaseStatement stmt, ShopInfo entity) {
        int i = indexState2 + 55;
        indexState = i % 128;
        // Clearing first removes values from any earlier bind. A null field below is then left
        // unbound, and SQLite binds it as NULL.
        stmt.clearBindings();
        String shopId = entity.getShopId();
        if (i % 2 != 0) {
            int unreachable = 54 / 0;
        }
        if (shopId != null) {
            // Parameter indexes start at 1: the shop id is 1 and the icon URL is 2, matching
            // ordinals 0 and 1.
            stmt.bindString(1, shopId);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            int i2 = indexState + 39;
            indexState2 = i2 % 128;
            stmt.bindString(2, iconUrl);
            int i3 = indexState + 5;
            indexState2 = i3 % 128;
        }
    }

    protected final void bindStatementEntity(SQLiteStatement stmt, ShopInfo entity) {
        int i = indexState + 71;
        indexState2 = i % 128;
        // Same steps as bindEntity for SQLiteStatement. Keep both methods in step when columns
        // change.
        stmt.clearBindings();
        String shopId = entity.getShopId();
        if (shopId != null) {
            int i2 = indexState2 + 91;
            indexState = i2 % 128;
            stmt.bindString(1, shopId);
            int i3 = indexState + 59;
            indexState2 = i3 % 128;
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            int i4 = indexState2 + 21;
            indexState = i4 % 128;
            stmt.bindString(2, iconUrl);
            int i5 = indexState2 + 1;
            indexState = i5 % 128;
        }
    }

    /** @inheritdoc */
    @Override
    public void attachEntity(Object entity) {
        int i = indexState + 15;
        indexState2 = i % 128;
        // Casts and hands over to the typed overload below.
        attachEntity((ShopInfo) entity);
        int i2 = indexState2 + 37;
        indexState = i2 % 128;
    }

    protected final void attachEntity(ShopInfo entity) {
        int i = indexState2 + 81;
        indexState = i % 128;
        // The base attach runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
        int i2 = indexState + 111;
        indexState2 = i2 % 128;
        if (i2 % 2 == 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        int i = indexState + 97;
        indexState2 = i % 128;
        // The key is the shop id in the first column, at offset itself.
        String key = readKeyColumn(cursor, offset);
        if (i % 2 == 0) {
            int unreachable = 72 / 0;
        }
        int i2 = indexState2 + 65;
        indexState = i2 % 128;
        return key;
    }

    public String readKeyColumn(Cursor cursor, int offset) {
        int i = indexState2 + 5;
        indexState = i % 128;
        if (i % 2 != 0) {
            cursor.isNull(offset);
            int unreachable = 54 / 0;
        }
        // A NULL column gives a null key without calling getString.
        if (cursor.isNull(offset)) {
            int i2 = indexState + 85;
            indexState2 = i2 % 128;
            if (i2 % 2 == 0) {
                int unreachable = 5 / 0;
            }
            int i3 = indexState2 + 67;
            indexState = i3 % 128;
            return null;
        }
        String key = cursor.getString(offset);
        int i4 = indexState2 + 99;
        indexState = i4 % 128;
        return key;
    }

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        int i = indexState + 75;
        indexState2 = i % 128;
        ShopInfo entity = readEntityFromCursor(cursor, offset);
        if (i % 2 == 0) {
            int unreachable = 66 / 0;
        }
        int i2 = indexState2 + 3;
        indexState = i2 % 128;
        return entity;
    }

    public ShopInfo readEntityFromCursor(Cursor cursor, int offset) {
        String shopId;
        // Column offset holds the shop id and offset + 1 holds the icon URL. A NULL in either
        // leaves that field null in the new ShopInfo.
        if (cursor.isNull(offset)) {
            shopId = null;
        } else {
            shopId = cursor.getString(offset);
            int i = indexState + 101;
            indexState2 = i % 128;
        }
        String iconUrl;
        if (cursor.isNull(offset + 1)) {
            int i2 = indexState2 + 53;
            indexState = i2 % 128;
            iconUrl = null;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            iconUrl = cursor.getString(offset + 1);
            int i2 = indexState2 + 105;
            indexState = i2 % 128;
        }
        // Field order follows the ShopInfo constructor: shop id first, then icon URL.
        return new ShopInfo(shopId, iconUrl);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        int i = indexState + 35;
        indexState2 = i % 128;
        // Casts and hands over to the typed overload, which fills the given object instead of
        // creating one.
        readEntity(cursor, (ShopInfo) entity, offset);
        int i2 = indexState + 117;
        indexState2 = i2 % 128;
    }

    public void readEntity(Cursor cursor, ShopInfo shopInfo, int offset) {
        String shopId;
        if (!cursor.isNull(offset)) {
            shopId = cursor.getString(offset);
        } else {
            int i = indexState2 + 125;
            indexState = i % 128;
            shopId = null;
            int i2 = indexState + 5;
            indexState2 = i2 % 128;
        }
        // The existing object's fields are overwritten in place, and a NULL column sets the field
        // to null, so no earlier value is kept.
        shopInfo.setShopId(shopId);
        String iconUrl;
        if (cursor.isNull(offset + 1)) {
            int i3 = indexState + 59;
            indexState2 = i3 % 128;
            iconUrl = null;
        } else {
            iconUrl = cursor.getString(offset + 1);
            int i3 = indexState2 + 55;
            indexState = i3 % 128;
        }
        // Same rule for the icon URL column at offset + 1.
        shopInfo.setIconUrl(iconUrl);
        int i4 = indexState2 + 67;
        indexState = i4 % 128;
        if (i4 % 2 != 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
    }

    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        int i = indexState + 79;
        indexState2 = i % 128;
        // rowId plays no part here. The String key is the shop id already set on the entity,
        // returned as is.
        String key = getKeyOf((ShopInfo) entity, rowId);
        int i2 = indexState2 + 47;
        indexState = i2 % 128;
        return key;
    }

    protected final String getKeyOf(ShopInfo shopInfo, long rowId) {
        int i = indexState2 + 1;
        indexState = i % 128;
        String shopId = shopInfo.getShopId();
        if (i % 2 != 0) {
            int unreachable = 11 / 0;
        }
        return shopId;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        int i = indexState + 121;
        indexState2 = i % 128;
        String key = getKeyOfEntity((ShopInfo) entity);
        if (i % 2 == 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
        return key;
    }

    public String getKeyOfEntity(ShopInfo shopInfo) {
        int i = indexState2 + 93;
        indexState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A null entity gives a null key.
        if (shopInfo != null) {
            return shopInfo.getShopId();
        }
        int i2 = indexState2 + 93;
        indexState = i2 % 128;
        if (i2 % 2 != 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object entity) {
        // An entity counts as having a key only when its shop id is non-null.
        return ((ShopInfo) entity).getShopId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        int i = indexState2 + 121;
        indexState = i % 128;
        int i2 = indexState + 101;
        indexState2 = i2 % 128;
        if (i2 % 2 == 0) {
            ((ShopInfoRowDao) null).hashCode();
        }
        // The result is true whatever the counters hold.
        return true;
    }

    /** Decodes an obfuscated string from the key tables. */
    private static String decodeString(byte mask, int firstChar, short shift, int tableIndex, int lengthDelta) {
        StringBuilder sb = new StringBuilder();
        // Same steps as Properties.decodeString, but over this class's table and offsets. With
        // lengthOffset 123, a delta of -124 yields -1 and the length is read from byteKeys.
        int length = lengthOffset + lengthDelta;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteKeys != null) {
                int i = indexState2 + 69;
                indexState = i % 128;
                length = (byte) (byteKeys[byteOffset + tableIndex] + lengthOffset);
            } else {
                length = (short) (shortKeys[byteOffset + tableIndex] + lengthOffset);
            }
        }
        if (length > 0) {
            int start = tableIndex + length - 2 + byteOffset;
            // One extra place skips the length entry when the length came from the table.
            int extra = lengthFromTable ? 1 : 0;
            int index = start + extra;
            char c = (char) (charBase + firstChar);
            sb.append(c);
            for (int n = 1; n < length; n++) {
                if (byteKeys != null) {
                    int i2 = indexState + 101;
                    indexState2 = i2 % 128;
                    // Each step adds one stored difference to the previous character and moves the
                    // index down by one.
                    c = (char) (((byte) (byteKeys[index--] + shift) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortKeys[index--] + shift) ^ mask) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
