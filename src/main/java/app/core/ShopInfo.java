/*
 * Holds a shop's id and icon URL, and lazily loads that shop's list of AccessCode records by shop
 * id through an attached PikitDaoSession. On a fresh instance, setDaoSession has to run before
 * getBankCodeList, because the list is queried through that session. resetBankCodeList drops the
 * cached list, so the next get queries again. Every accessor also advances two static counters,
 * currentWindow and validator, which all instances share. Each step adds a constant and reduces
 * the sum modulo 128, and some steps choose a branch by the parity of the counter.
 */
package app.core;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import tw.com.quavazo.android.pikitsdk.dao.ShopInfoRowDao;

public class ShopInfo {
    /**
     * Static, so the counter values carry over between instances and between the different
     * accessors.
     */
    private static int currentWindow = 1;
    private static int validator = 0;
    private String shopId;
    private String iconUrl;
    private List<AccessCode> bankCodeList;

    public ShopInfo(String shopId, String iconUrl) {
        try {
            this.shopId = shopId;
            this.iconUrl = iconUrl;

        }
        catch (IndexOutOfBoundsException exception)
        {
            throw exception;
        } catch (UnsupportedOperationException exception)
        {
            throw exception;
        }
    }

    public ShopInfo() {
    }

    public String getShopId() {
        int obj = validator;
        // (obj ^ 65) + ((obj & 65) << 1) equals obj + 65, and (obj & 123) + (obj | 123) equals obj
        // + 123. With validator at 0, currentWindow becomes 65 and validator becomes (65 + 123) %
        // 128 = 60.
        int next = (obj ^ 65) + ((obj & 65) << 1);
        currentWindow = next % 128;
        String value = shopId;
        obj = currentWindow;
        next = (obj & 123) + (obj | 123);
        validator = next % 128;
        return value;
    }

    public void setShopId(String shopId) {
        int obj = validator;
        int next = (obj & 67) + (obj | 67);
        currentWindow = next % 128;
        this.shopId = shopId;
        // next is validator + 67, so this branch is taken exactly when validator is odd.
        if (next % 2 == 0) {
            // Throws ArithmeticException when reached
            int trap = 78 / 0;
        }
        next = validator + 54 - 1;
        currentWindow = next % 128;
    }

    public String getIconUrl() {
        int obj = currentWindow;
        int next = (obj ^ 53) + ((obj & 53) << 1);
        validator = next % 128;
        String value = iconUrl;
        obj = currentWindow;
        next = ((obj | 91) << 1) - (obj ^ 91);
        validator = next % 128;
        // ((obj | 91) << 1) - (obj ^ 91) is obj + 91, so the check is true exactly when
        // currentWindow is even.
        if (next % 2 != 0) {
            // Throws NullPointerException when reached
            ((ShopInfo) null).hashCode();
        }
        return value;
    }

    public void setIconUrl(String iconUrl) {
        int obj = currentWindow;
        int next = (obj ^ 125) + ((obj & 125) << 1);
        validator = next % 128;
        this.iconUrl = iconUrl;
        next = currentWindow + 60 - 1;
        validator = next % 128;
        // next is currentWindow + 59, so this check is also true exactly when currentWindow is
        // even.
        if (next % 2 != 0) {
            // Throws NullPointerException when reached
            ((ShopInfo) null).hashCode();
        }
    }


    public List<AccessCode> getBankCodeList() {
        // Double-checked lazy load. The query runs outside the lock, and the second check inside
        // the lock keeps whichever list was stored first when two threads race; the other result
        // is dropped.
        if (bankCodeList == null) {
            final PikitDaoSession daoSession = this.daoSession;
            // Without a session nothing is queried, and the call ends in an exception instead of
            // returning a list.
            if (daoSession == null) {
                throw new DaoException(decodeString(true, null, new int[]{}).intern());
            }
            // The query is keyed by the current shopId. Changing shopId later leaves an already
            // cached list in place until resetBankCodeList is called.
            List<AccessCode> bankCodeListNew = daoSession.getBankCodeRowDao().queryByShopId(shopId);
            synchronized (this) {
                if(bankCodeList == null) {
                    bankCodeList = bankCodeListNew;
                }
            }
        }
        return bankCodeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBankCodeList() {
        int next = currentWindow + 35;
        validator = next % 128;
        // Clearing happens under the instance lock, which pairs with the synchronized block in
        // getBankCodeList, so the next get queries anew.
        bankCodeList = null;
        int obj = currentWindow;
        next = ((obj | 1) << 1) - (obj ^ 1);
        validator = next % 128;
        if (next % 2 != 0) {
            // Throws NullPointerException when reached
            ((ShopInfo) null).hashCode();
        }
    }

    /**
     * Transient, so the session and the DAO are left out of serialized state and have to be set
     * again through setDaoSession.
     */
    private transient PikitDaoSession daoSession;
    private transient ShopInfoRowDao myDao;

    private static char [] config  = {};

    /** Used to resolve relations */
    public void setDaoSession(PikitDaoSession daoSession) {
        int obj = validator;
        int next = (obj & 109) + (obj | 109);
        currentWindow = next % 128;
        this.daoSession = daoSession;
        ShopInfoRowDao dao;
        // A null session also sets myDao to null, so the entity drops both references.
        if (daoSession != null) {
            next = currentWindow + 29;
            validator = next % 128;
            dao = daoSession.getShopInfoRowDao();
            if (next % 2 != 0) {
                // Throws ArithmeticException when reached
                int trap = 88 / 0;
            }
        } else {
            dao = null;
            obj = currentWindow;
            next = ((obj | 81) << 1) - (obj ^ 81);
            validator = next % 128;
        }
        myDao = dao;
        obj = validator;
        next = (obj ^ 121) + ((obj & 121) << 1);
        currentWindow = next % 128;
    }

    /** Decodes a string from a slice of the packed character table. */
    private static String decodeString(boolean reverse, byte[] flags, int[] params) {
        // params is read as offset, length, delta and rotation, and params[5] is read in one
        // branch, so the array needs at least four entries. The slice of config from offset to
        // offset + length is copied first and has to lie within config.
        int offset = params[0];
        int length = params[1];
        int delta = params[2];
        int rotation = params[3];
        char[] source = config;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // When flags is given, each character is rebuilt from the previous decoded one, starting
        // from 0. Where the flag is not 1, the result is twice the character minus the previous
        // value.
        if (flags != null) {
            int next = validator + 95;
            currentWindow = next % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                if (flags[index] == 1) {
                    next = validator + 31;
                    currentWindow = next % 128;
                    if (next % 2 == 0) {
                        decoded[index] = (char) (chars[index] % 0 / 1 % previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    }
                    next = validator + 121;
                    currentWindow = next % 128;
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // Rotates left by rotation places. For length 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
            int next = validator + 45;
            currentWindow = next % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // The parity of each step's counter decides the path. One path reduces the character
        // modulo params[5] and skips 27 places; the other subtracts delta and moves to the next
        // character.
        if (delta > 0) {
            int next = currentWindow + 81;
            validator = next % 128;
            int index = 0;
            while (index < length) {
                next = validator + 53;
                currentWindow = next % 128;
                if (next % 2 == 0) {
                    chars[index] %= params[5];
                    index += 27;
                } else {
                    chars[index] -= params[2];
                    index++;
                }
            }
        }
        return new String(chars);
    }

}
