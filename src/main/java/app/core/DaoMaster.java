/*
 * Sets up and tears down a five-table greenDAO schema at version 5 and hands out sessions over it.
 * The open helpers route Android's create and upgrade callbacks into createTables and dropTables,
 * which call each DAO's static table method in a fixed order. The constructor registers five
 * classes, loaded by name, into the config map that every new session is built from. Static
 * counters are stepped alongside these calls, and their parity picks branches in some methods.
 */
package app.core;

import org.greenrobot.greendao.AbstractDaoMaster;
import android.content.Context;

import tw.com.quavazo.android.pikitsdk.dao.BankCodeRowDao;
import tw.com.quavazo.android.pikitsdk.dao.CardInfoRowDao;
import tw.com.quavazo.android.pikitsdk.dao.JoinShopsWithBankCodeDao;
import tw.com.quavazo.android.pikitsdk.dao.PaybarcodeOtpRowDao;
import tw.com.quavazo.android.pikitsdk.dao.ShopInfoRowDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): creates the schema in the database and creates DAO sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database tables using DAOs.
     *
     * @param db database
     * @param ifNotExists if-not-exists flag
     */
    public static void createTables(Database db, boolean ifNotExists) {
        // Each counter update adds a constant and keeps the result below 128 with % 128. The
        // bitwise forms further down are the same addition: with scratchIndexB at 1,
        // ((1|0x21)<<1)-(1^0x21) gives 66-32 = 34, which is 1+33.
        int step = scratchIndex + 35;
        scratchIndexB = step % 128;

        // ifNotExists decides whether each CREATE tolerates a table that already exists. onCreate
        // passes false because it runs on a fresh database.
        BankCodeRowDao.createTable(db, ifNotExists);
        CardInfoRowDao.createTable(db, ifNotExists);
        JoinShopsWithBankCodeDao.createTable(db, ifNotExists);

        step = ((scratchIndexB | 0x21) << 1) - (scratchIndexB ^ 0x21);
        scratchIndex = step % 128;

        PaybarcodeOtpRowDao.createTable(db, ifNotExists);
        ShopInfoRowDao.createTable(db, ifNotExists);

        // (x&0x15)+(x|0x15) equals x+0x15, so step is scratchIndexB plus 21, and its parity
        // decides the branch below.
        step = (scratchIndexB & 0x15) + (scratchIndexB | 0x15);
        scratchIndex = step % 128;
        if (step % 2 != 0) {
            // Null receiver: throws NullPointerException
            ((DaoMaster) null).superHashCode();
        }
    }

    /**
     * Drops underlying database tables using DAOs.
     *
     * @param db database
     * @param ifExists if exists flag
     */
    public static void dropTables(Database db, boolean ifExists) {
        int step = scratchIndex + 111;
        scratchIndexB = step % 128;

        // With ifExists true, a table that is missing is skipped rather than making the drop fail.
        BankCodeRowDao.dropTable(db, ifExists);
        CardInfoRowDao.dropTable(db, ifExists);

        step = (scratchIndex & 0x25) + (scratchIndex | 0x25);
        scratchIndexB = step % 128;

        JoinShopsWithBankCodeDao.dropTable(db, ifExists);
        PaybarcodeOtpRowDao.dropTable(db, ifExists);

        step = (scratchIndexB & 0x47) + (scratchIndexB | 0x47);
        scratchIndex = step % 128;

        ShopInfoRowDao.dropTable(db, ifExists);
        if (step % 2 != 0) {
            // Throws ArithmeticException
            int trap = 74 / 0;
        }

        step = (scratchIndex ^ 0x1f) + ((scratchIndex & 0x1f) << 1);
        scratchIndexB = step % 128;
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class UpgradeOpenHelper extends SchemaOpenHelper {
        private static int upgradeIndex = 0;
        private static int upgradeIndexB = 1;

        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            int step = ((upgradeIndex | 0x11) << 1) - (upgradeIndex ^ 0x11);
            upgradeIndexB = step % 128;

            // Every upgrade discards all five tables and their rows, whatever the two versions
            // are, then rebuilds them through onCreate. The drop has to come first because
            // onCreate creates without IF NOT EXISTS.
            DaoMaster.dropTables(db, true);
            onCreate(db);

            step = (upgradeIndexB ^ 0x35) + ((upgradeIndexB & 0x35) << 1);
            upgradeIndex = step % 128;
        }
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        private static int createIndex = 0;
        private static int createIndexB = 1;

        public SchemaOpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION lets the platform helper compare it with the stored version.
            // A new file triggers onCreate, and a stored 4 against 5 triggers onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            int step = (createIndex ^ 0x3f) + ((createIndex & 0x3f) << 1);
            createIndexB = step % 128;

            DaoMaster.createTables(db, false);
        }
    }

    public static final int SCHEMA_VERSION = 5;
    // Counters that steer the branches in this class
    private static int scratchIndex = 0;
    private static int scratchIndexB = 1;
    /**
     * Source table for unscramble, which copies a slice of it by offset and length.
     */
    private static char[] keyChars = {};

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);

        // Each registration adds a DAO config to daoConfigMap. Sessions are built from that map,
        // so a class not registered here has no DAO in any session.
        try {
            registerDaoClass((Class) Class.forName(unscramble(false, new byte[]{}, new int[]{})
                    .intern()));
            registerDaoClass((Class) Class.forName(unscramble(true, new byte[]{}, new int[]{})
                    .intern()));
            registerDaoClass((Class) Class.forName(unscramble(true, new byte[]{}, new int[]{})
                    .intern()));
            registerDaoClass((Class) Class.forName(unscramble(false, new byte[]{}, new int[]{})
                    .intern()));
            registerDaoClass((Class) Class.forName(unscramble(false, new byte[]{}, new int[]{})
                    .intern()));
        } catch (ClassNotFoundException e) {
            // rethrow lets the ClassNotFoundException leave the constructor unchecked. Writing
            // throw in front of the call tells the compiler the constructor ends here.
            throw rethrow(e);
        }
    }

    public PikitDaoSession newSession() {
        // The no-argument form uses session-scoped identity, and the overload takes the scope from
        // the caller.
        PikitDaoSession session = new PikitDaoSession(db, IdentityScopeType.Session, daoConfigMap);
        int step = scratchIndex + 112 - 1;
        scratchIndexB = step % 128;
        if (step % 2 == 0) {
            // Throws ArithmeticException
            int trap = 74 / 0;
        }

        return session;
    }

    @Override
    public PikitDaoSession newSession(IdentityScopeType type) {
        return new PikitDaoSession(db, type, daoConfigMap);
    }

    /**
     * Builds a string from a slice of the character table: optional bit decoding,
     * rotation, reversal and character shift, each driven by the arguments.
     */
    private static String unscramble(boolean reverse, byte[] bytes, int[] ints) {
        int step = scratchIndex + 81;
        scratchIndexB = step % 128;

        // ints holds offset, length, shift and rotation in slots 0 to 3. offset plus length must
        // lie within keyChars, or arraycopy throws.
        int offset = ints[0];
        int length = ints[1];
        int shift = ints[2];
        int rotation = ints[3];

        char[] result = new char[length];
        System.arraycopy(keyChars, offset, result, 0, length);

        // Each char is doubled, the bit from bytes is added, and the previous decoded char is
        // subtracted. For example, chars 3 and 5 with bits 1 and 0 give 7, then 10-7 = 3.
        if (bytes != null) {
            step = scratchIndexB + 17;
            scratchIndex = step % 128;

            char[] decoded = new char[length];
            char previous = 0;
            for (int index = 0; index < length; index++) {
                step = scratchIndexB + 53;
                scratchIndex = step % 128;

                if (bytes[index] == 1) {
                    step = scratchIndex + 51;
                    scratchIndexB = step % 128;
                    decoded[index] = (char) ((result[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((result[index] << 1) - previous);
                }

                previous = decoded[index];
            }

            result = decoded;
        }

        // Rotates left by rotation places, which must not exceed length. With length 5 and
        // rotation 2, abcde becomes cdeab: copy[0..2) lands at the end and copy[2..5) at the
        // start.
        if (rotation > 0) {
            step = scratchIndex + 67;
            scratchIndexB = step % 128;

            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }

        if (reverse) {
            char[] output = new char[length];
            int ii = 0;
            while (ii < length) {
                step = scratchIndex + 89;
                scratchIndexB = step % 128;

                output[ii] = result[length - ii - 1];
                ii++;

                step = scratchIndexB + 29;
                scratchIndex = step % 128;
            }

            result = output;
        }

        // Which branch runs depends on the parity of the counter step, not on the character. The
        // even branch subtracts ints[2] and moves one place on.
        if (shift > 0) {
            int ii = 0;
            while (ii < length) {
                step = scratchIndexB + 81;
                scratchIndex = step % 128;

                if (step % 2 != 0) {
                    result[ii] /= ints[5];
                    ii += 39;
                } else {
                    result[ii] -= ints[2];
                    ii++;
                }
            }
        }

        return new String(result);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. At the call
        // site T is inferred as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
