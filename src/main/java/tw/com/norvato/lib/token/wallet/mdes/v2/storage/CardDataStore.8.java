package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001;
import com.sylatix.mpsdk.componentinterface.A0110100.A1101001;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * Store for per-key entries; every public method is synchronized, so the cached index map and
 * cached key are read and replaced by one thread at a time.
 */
final class CardDataStore extends BaseStore {

    private static final byte[] keyBytes;
    private static int keyOffset;

    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;

    private static char[] charBuffer;

    private Map<String, Integer> columnIndexes;

    TokenStore2 keyHolder;

    TokenDatabase config;

    SingleUseKeyDao cache;

    TokenStore listener;

    private String currentKey;

    private String cachedKey;

    private String cardId;

    @Override
    public synchronized String A0000010(String keyName, String itemName) {
        SQLiteDatabase db = openDatabase();
        String result = cache.findEntryValue(db, keyName, itemName);
        return result;
    }

    @Override
    public synchronized List<String> A0011011(String keyName) {
        SQLiteDatabase db = openDatabase();
        // Reload the index map only when another key is requested
        if (!keyName.equals(cachedKey)) {
            cachedKey = keyName;
            columnIndexes = cache.loadIndexMap(db, keyName);
        }
        List<String> columnNames = new ArrayList<String>(columnIndexes.size());
        columnNames.addAll(columnIndexes.keySet());
        decodeCharString('\0', 515, 41).intern();
        return columnNames;
    }

    @Override
    public synchronized String A0111011(String keyName, int recordId) {
        SQLiteDatabase db;
        db = openDatabase();
        return cache.findEntryValueByIndex(db, keyName, recordId);
    }

    @Override
    public synchronized byte[] A0111011(String keyName, String itemName) {
        SQLiteDatabase db;
        db = openDatabase();
        return cache.loadKeyData(db, keyName, itemName);
    }

    @Override
    public synchronized int A1001011(String keyName, String itemName) {
        SQLiteDatabase db = openDatabase();
        if (keyName.equals(cachedKey)) {
            if (columnIndexes != null) {
                // Throws a NullPointerException when itemName is absent from the cached map,
                // instead of falling back to the database lookup below.
                return columnIndexes.get(itemName).intValue();
            }
        }
        // Reached when the map belongs to another key or was never loaded; the database lookup
        // leaves the cache untouched.
        int record = cache.getEntryId(db, keyName, itemName);
        return record;
    }

    @Override
    public synchronized void A1001011(String keyName, List<String> columnNames, String contentsKey, List<A1101001> cache) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            // The stored layout changes, so the cached index map is no longer valid
            cachedKey = null;
            try {
                this.cache.saveAllEntries(db, keyName, columnNames, contentsKey, cache);
            } catch (GeneralSecurityException ex) {
                // Reflective call on the caught exception; a failing call rethrows its cause
                try {
                    Class.forName(decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                            .invoke(ex, null);
                } catch (Throwable e) {
                    // InvocationTargetException wraps what the invoked method threw; rethrowing
                    // the cause passes that original exception on unchanged.
                    Throwable reason = e.getCause();
                    if (reason != null) {
                        throw reason;
                    }
                    throw e;
                }
                // Reached only when the reflective call returns normally; the failure is reported
                // with the original stack trace and then surfaced as the SDK exception type.
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));
                throw new A0010001("");
            }
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, checked ones included, without declaring it, so callers see
            // the original exception rather than a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public synchronized void A1100001(String keyName) {
        SQLiteDatabase db = openWritableDatabase();
        // Deleting a key's entries invalidates any index map cached for it.
        cachedKey = null;
        cache.deleteEntry(db, keyName);
    }

    @Override
    public synchronized void A0111011(String keyName, String itemName, String contentsKey, String cacheType, byte[] cache) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            try {
                // Unlike the bulk save, this write leaves the cached index map in place.
                listener.saveRecord(db, keyName, itemName, contentsKey, cacheType, cache);
            } catch (GeneralSecurityException ex) {
                // Reflective call on the caught exception; a failing call rethrows its cause
                try {
                    Class.forName(decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                            .invoke(ex, null);
                } catch (Throwable e) {
                    Throwable reason = e.getCause();
                    if (reason != null) {
                        throw reason;
                    } else {
                        throw e;
                    }
                }
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));
                throw new A0010001("");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
