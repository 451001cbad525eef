package tw.com.quavazo.android.pikitsdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.core.AccessCode;
import app.core.PikitDaoSession;

/**
 * DAO for table "BANK_CODE_ROW": the bank codes the pay kit knows, one row each, keyed by the
 * code itself.
 */
public class BankCodeRowDao extends AbstractDao<AccessCode, String> {

    public static final String TABLENAME = "BANK_CODE_ROW";

    /** Properties of entity AccessCode; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
    }

    private Query<AccessCode> shopBankCodeListQuery;

    public BankCodeRowDao(DaoConfig config) {
        super(config);
    }

    public BankCodeRowDao(DaoConfig config, PikitDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANK_CODE_ROW\" (\"CODE\" TEXT PRIMARY KEY NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK_CODE_ROW\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccessCode entity) {
        stmt.clearBindings();
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccessCode entity) {
        stmt.clearBindings();
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public AccessCode readEntity(Cursor cursor, int offset) {
        return new AccessCode(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    public void readEntity(Cursor cursor, AccessCode entity, int offset) {
        entity.setCode(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    protected final String updateKeyAfterInsert(AccessCode entity, long rowId) {
        return entity.getCode();
    }

    @Override
    public String getKey(AccessCode entity) {
        return entity != null ? entity.getCode() : null;
    }

    @Override
    public boolean hasKey(AccessCode entity) {
        return entity.getCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The bank codes of a shop: the to-many relation of ShopInfo through JOIN_SHOPS_WITH_BANK_CODE. */
    public List<AccessCode> queryByShopId(String shopId) {
        synchronized (this) {
            if (shopBankCodeListQuery == null) {
                QueryBuilder<AccessCode> queryBuilder = queryBuilder();
                queryBuilder.join(app.core.ShopBank.class, JoinShopsWithBankCodeDao.Properties.BankCode)
                        .where(JoinShopsWithBankCodeDao.Properties.ShopId.eq(shopId));
                shopBankCodeListQuery = queryBuilder.build();
            }
        }
        Query<AccessCode> query = shopBankCodeListQuery.forCurrentThread();
        query.setParameter(0, shopId);
        return query.list();
    }
}
