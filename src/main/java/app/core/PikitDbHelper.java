package app.core;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tw.com.quavazo.android.pikitsdk.dao.BankCodeRowDao;
import tw.com.quavazo.android.pikitsdk.dao.CardInfoRowDao;
import tw.com.quavazo.android.pikitsdk.dao.JoinShopsWithBankCodeDao;
import tw.com.quavazo.android.pikitsdk.dao.PaybarcodeOtpRowDao;
import tw.com.quavazo.android.pikitsdk.dao.ShopInfoRowDao;
import org.greenrobot.greendao.database.Database;

public final class PikitDbHelper extends DaoMaster.UpgradeOpenHelper {
    // Subtracted from every character when decoding embedded strings.
    private static int charOffset = 108;
    private Database db;
    private PikitDaoSession daoSession;
    private ShopInfoRowDao shopInfoAccess;

    public PikitDbHelper(Context context) {
        super(context, decryptString(2, false, 2, new char[]{'\u0004', '\ufffd'}, 216).intern());
        Database db = getWritableDb();
        this.db = db;
        this.daoSession = new DaoMaster(db).newSession();
        this.shopInfoAccess = this.daoSession.getShopInfoRowDao();
    }

    public final ShopInfoRowDao getShopInfoRowDao() {
        return this.daoSession.getShopInfoRowDao();
    }

    public final PaybarcodeOtpRowDao getPaybarcodeOtpRowDao() {
        return this.daoSession.getPaybarcodeOtpRowDao();
    }

    public final CardInfoRowDao getCardInfoRowDao() {
        return daoSession.getCardInfoRowDao();
    }

    public final BankCodeRowDao getBankCodeRowDao() {
        return this.daoSession.getBankCodeRowDao();
    }

    public final JoinShopsWithBankCodeDao getJoinShopsWithBankCodeDao() {
        return this.daoSession.getJoinShopsWithBankCodeDao();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        super.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }

    public final void deleteExpiredOtps() {
        Calendar instance = Calendar.getInstance();
        // Field 12 is Calendar.MINUTE: seven minutes from now.
        instance.add(12, 7);
        Date time = instance.getTime();

        PaybarcodeOtpRowDao dao = daoSession.getPaybarcodeOtpRowDao();
        dao.queryBuilder().where(
                PaybarcodeOtpRowDao.Properties.ExpiredAt.lt(time), new WhereCondition[0]).buildDelete();
    }

    public final void deleteAllOtps() {
        PikitDaoSession daoSession = this.daoSession;
        PaybarcodeOtpRowDao dao = daoSession.getPaybarcodeOtpRowDao();
        dao.deleteAll();
    }

    public final void insertOtps(ArrayList<OtpSession> arrayList) {
        this.daoSession.getPaybarcodeOtpRowDao().insertInTx(arrayList);
    }

    public final long getOtpCount() {
        return this.daoSession.getPaybarcodeOtpRowDao().count();
    }

    /**
     * Takes the OTP that expires first after seven minutes from now, removes it from the table
     * and returns it, or returns null if there is none.
     */
    public final OtpSession pollNextOtp() {
        Calendar instance = Calendar.getInstance();
        instance.add(12, 7);
        Date time = instance.getTime();
        PaybarcodeOtpRowDao dao = this.daoSession.getPaybarcodeOtpRowDao();

        List<OtpSession> list = dao.queryBuilder().where(PaybarcodeOtpRowDao.Properties.ExpiredAt.gt(time))
                .orderAsc(PaybarcodeOtpRowDao.Properties.ExpiredAt).list();
        if (list != null && list.size() > 0) {
            OtpSession otp = list.get(0);
            this.daoSession.getPaybarcodeOtpRowDao().delete(otp);
            return otp;
        }
        return null;
    }

    public final void replaceCards(ArrayList<CardInfo2> arrayList) {
        daoSession.getCardInfoRowDao().deleteAll();

        ArrayList<CardInfo> arrayList2 = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            for (CardInfo2 info : arrayList) {
                CardInfo kn = new CardInfo();
                kn.setCidCode(info.getCid());
                kn.setCardCode(info.getCardCode());
                kn.setBankCode(info.getBankCode());
                kn.setTailCode(info.getLastCode());
                arrayList2.add(kn);
            }
            this.daoSession.getCardInfoRowDao().insertInTx(arrayList2);
        }
    }

    public final CardInfo findCardByCidCode(String str) {
        CardInfoRowDao dao = this.daoSession.getCardInfoRowDao();
        QueryBuilder<CardInfo> builder = dao.queryBuilder();
        List<CardInfo> list = builder.where(CardInfoRowDao.Properties.CidCode.eq(str), new WhereCondition[0]).list();

        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public final void addCard(CardInfo2 info) {
        if (info == null) {
            return;
        }
        CardInfo kn = new CardInfo();
        kn.setCidCode(info.getCid());
        kn.setCardCode(info.getCardCode());
        kn.setBankCode(info.getBankCode());
        kn.setTailCode(info.getLastCode());

        CardInfoRowDao dao = daoSession.getCardInfoRowDao();
        try {
            CardInfo[] cards = (CardInfo[]) Array.newInstance(Class.forName("o.CardInfo"), 1);
            cards[0] = kn;
            dao.insertOrReplaceInTx(cards);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    public final void replaceShops(ArrayList<Store> arrayList) {
        this.daoSession.getShopInfoRowDao().deleteAll();
        daoSession.getBankCodeRowDao().deleteAll();

        JoinShopsWithBankCodeDao dao = this.daoSession.getJoinShopsWithBankCodeDao();
        dao.deleteAll();

        if (arrayList == null) {
            return;
        }

        db.beginTransaction();
        for (Store store : arrayList) {
            ArrayList<String> bankCodes = store.getIssuerCodes();

            ShopInfo kq = new ShopInfo();
            kq.setShopId(store.getName());
            kq.setIconUrl(store.getIconUrl());
            this.daoSession.getShopInfoRowDao().insert(kq);

            ArrayList<AccessCode> arrayList2 = new ArrayList<>();
            ArrayList<ShopBank> arrayList3 = new ArrayList<>();

            if (bankCodes.size() != 0) {
                for (String code : bankCodes) {
                    AccessCode kl = new AccessCode();
                    kl.setCode(code);
                    arrayList2.add(kl);

                    ShopBank kp = new ShopBank();
                    kp.setBankCode(code);
                    kp.setShopId(store.getName());
                    arrayList3.add(kp);
                }
            }

            this.daoSession.getBankCodeRowDao().insertInTx(arrayList2);
            this.daoSession.getJoinShopsWithBankCodeDao().insertInTx(arrayList3);
            kq.resetBankCodeList();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final ArrayList<ShopInfo> getAllShops() {
        ArrayList<ShopInfo> arrayList = new ArrayList<>();

        List<ShopInfo> shops = this.daoSession.getShopInfoRowDao().queryBuilder().list();
        if (shops != null) {
            arrayList.addAll(shops);
        }
        return arrayList;
    }

    /**
     * Decodes an embedded string: shifts every character, rotates the result left by
     * {@code rotation} places and optionally reverses it.
     */
    private static String decryptString(int rotation, boolean reverse, int length, char[] data, int shift) {
        char[] cArr2 = new char[length];
        for (int i6 = 0; i6 < length; i6++) {
            cArr2[i6] = (char) (shift + data[i6]);
            cArr2[i6] -= charOffset;
        }
        if (rotation > 0) {
            char[] cArr3 = new char[length];
            System.arraycopy(cArr2, 0, cArr3, 0, length);
            System.arraycopy(cArr3, 0, cArr2, length - rotation, rotation);
            System.arraycopy(cArr3, rotation, cArr2, 0, length - rotation);
        }
        if (reverse) {
            char[] cArr4 = new char[length];
            for (int i10 = 0; i10 < length; i10++) {
                cArr4[i10] = cArr2[length - i10 - 1];
            }
            cArr2 = cArr4;
        }
        return new String(cArr2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
