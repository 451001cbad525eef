/*
 * Builds a greenDAO session that owns five DAOs and hands out the same instances through its
 * getters. The constructor does the same steps for each DAO: it looks up a prepared config in the
 * supplied map by class, clones it, gives the clone an identity scope of the requested type, then
 * wraps it in a DAO and registers that DAO with the base session. Class names for the config
 * lookups come from a private static string helper. Any exception thrown during setup is rethrown
 * unchecked.
 */
package app.core;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.AbstractDao;
import java.util.Map;

import tw.com.quavazo.android.pikitsdk.dao.BankCodeRowDao;
import tw.com.quavazo.android.pikitsdk.dao.CardInfoRowDao;
import tw.com.quavazo.android.pikitsdk.dao.JoinShopsWithBankCodeDao;
import tw.com.quavazo.android.pikitsdk.dao.PaybarcodeOtpRowDao;
import tw.com.quavazo.android.pikitsdk.dao.ShopInfoRowDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class PikitDaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the map's configs; each copy gets its own identity scope, so
     * the map's entries stay unchanged.
     */
    private final DaoConfig bankCodeRowDaoConfig;
    private final DaoConfig cardInfoRowDaoConfig;
    private final DaoConfig joinShopsWithBankCodeDaoConfig;
    private final DaoConfig paybarcodeOtpRowDaoConfig;
    private final DaoConfig shopInfoRowDaoConfig;

    private final BankCodeRowDao bankCodeRowDao;
    private final CardInfoRowDao cardInfoRowDao;
    private final JoinShopsWithBankCodeDao joinShopsWithBankCodeDao;
    private final PaybarcodeOtpRowDao paybarcodeOtpRowDao;
    private final ShopInfoRowDao shopInfoRowDao;

    public PikitDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps this database and the DAO registrations made below.
        super(db);

        try {
            // Map.get returns null for a class with no entry, and calling clone on that null
            // throws, which the catch block rethrows. The scope type passed to initIdentityScope
            // decides how loaded entities are cached for this DAO.
            bankCodeRowDaoConfig = daoConfigMap.get(Class.forName(decryptString(127,
                    new byte[]{}, null, null).intern())).clone();
            bankCodeRowDaoConfig.initIdentityScope(type);

            cardInfoRowDaoConfig = daoConfigMap.get(Class.forName(decryptString(127,
                    new byte[]{}, null, null).intern())).clone();
            cardInfoRowDaoConfig.initIdentityScope(type);

            joinShopsWithBankCodeDaoConfig = daoConfigMap.get(Class.forName(decryptString(127,
                    new byte[]{}, null, null).intern())).clone();
            joinShopsWithBankCodeDaoConfig.initIdentityScope(type);

            paybarcodeOtpRowDaoConfig = daoConfigMap.get(Class.forName(decryptString(127,
                    new byte[]{}, null, null).intern())).clone();
            paybarcodeOtpRowDaoConfig.initIdentityScope(type);

            shopInfoRowDaoConfig = daoConfigMap.get(Class.forName(decryptString(127,
                    new byte[]{}, null, null).intern())).clone();
            shopInfoRowDaoConfig.initIdentityScope(type);

            // The DAOs are built only after all five configs are cloned and scoped, and each DAO
            // is given this session.
            bankCodeRowDao = new BankCodeRowDao(bankCodeRowDaoConfig, this);
            cardInfoRowDao = new CardInfoRowDao(cardInfoRowDaoConfig, this);
            joinShopsWithBankCodeDao = new JoinShopsWithBankCodeDao(joinShopsWithBankCodeDaoConfig, this);
            paybarcodeOtpRowDao = new PaybarcodeOtpRowDao(paybarcodeOtpRowDaoConfig, this);
            shopInfoRowDao = new ShopInfoRowDao(shopInfoRowDaoConfig, this);

            // registerDao links an entity class to its DAO in the base session, which its generic
            // entity methods use to find the right DAO.
            registerDao((Class) Class.forName(""), bankCodeRowDao);
            registerDao((Class) Class.forName(""), cardInfoRowDao);
            registerDao((Class) Class.forName(""), joinShopsWithBankCodeDao);
            registerDao((Class) Class.forName(""), paybarcodeOtpRowDao);
            registerDao((Class) Class.forName(""), shopInfoRowDao);
        } catch (Throwable exception) {
            // The compiler treats sneakyThrow's call as returning an exception, so "throw" here
            // tells it the block ends, and checked exceptions such as ClassNotFoundException need
            // no throws clause on the constructor.
            throw sneakyThrow(exception);
        }
    }

    public BankCodeRowDao getBankCodeRowDao() {
        return bankCodeRowDao;
    }

    public CardInfoRowDao getCardInfoRowDao() {
        return cardInfoRowDao;
    }

    public JoinShopsWithBankCodeDao getJoinShopsWithBankCodeDao() {
        return joinShopsWithBankCodeDao;
    }

    public PaybarcodeOtpRowDao getPaybarcodeOtpRowDao() {
        return paybarcodeOtpRowDao;
    }

    public ShopInfoRowDao getShopInfoRowDao() {
        return shopInfoRowDao;
    }

    /**
     * This static state is read by decryptString: the lookup table, two flags that choose which
     * input array is read, and the amount subtracted from each looked-up char.
     */
    private static char[] keyChars = {};
    private static boolean useKeyTable = true;
    private static boolean useAltTable = true;
    private static int keyOffset = 146;

    // Each output char is looked up in keyChars by the input index read back to front, then shifted down by keyOffset.
    private static String decryptString(int key, byte[] encrypted, char[] keyTable, int[] keyIndexes) {
        char[] table = keyChars;
        int salt = keyOffset;

        // This flag is tested first, so while it holds, keyTable and keyIndexes are never read and
        // may be null. For example, with key 127 and input {3, 5}, output[0] is table[132] minus
        // 146 and output[1] is table[130] minus 146.
        if (useAltTable) {
            int length = encrypted.length;
            char[] output = new char[length];
            for (int i = 0; i < length; i++) {
                output[i] = (char) (table[encrypted[length - 1 - i] + key] - salt);
            }
            return new String(output);
        }

        // Unlike the first branch, this branch and the last one subtract key from each index
        // instead of adding it.
        if (useKeyTable) {
            int length = keyTable.length;
            char[] output = new char[length];
            for (int i = 0; i < length; i++) {
                output[i] = (char) (table[keyTable[length - 1 - i] - key] - salt);
            }
            return new String(output);
        }

        int length = keyIndexes.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            output[i] = (char) (table[keyIndexes[length - 1 - i] - key] - salt);
        }
        return new String(output);
    }

    /**
     * T is inferred as an unchecked type at the call site, so the cast passes any Throwable
     * through without wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exceptionToThrow) throws T
    {
        throw (T) exceptionToThrow;
    }
}
