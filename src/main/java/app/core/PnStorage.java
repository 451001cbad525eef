package app.core;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the phone number entry (PnObject as JSON) that the user chose at registration.
 */
public final class PnStorage {
    private static final String KEY = "pn_object";
    private static PnStorage instance;

    private PnStorage() {
    }

    public static synchronized PnStorage getInstance() {
        if (instance == null) {
            instance = new PnStorage();
        }
        return instance;
    }

    public void save(String pn) {
        SPUtils.getInstance().put(KEY, pn);
    }

    public String get() {
        return SPUtils.getInstance().getString(KEY, "");
    }
}
