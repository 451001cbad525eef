package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import com.sylatix.mpsdk.componentinterface.A0110100.A1111000;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's secure store: its enrollment record (key id, token, alias, card data), its encrypted
 * data and the state of the key that unlocks it; it serves the payment SDK as its storage. Every store that is created is counted, so the
 * payment service can tell whether any card is set up.
 */
public abstract class BaseStore implements A1111000 {

    /** The state of a store's key. */
    public enum Action {
        NONE,
        DEFAULT,
        ALTERNATE,
        INVALID,
        TYPE_A,
        WITH_KEY,
        WITHOUT_KEY,
        PENDING
    }

    /** The kinds of entries a store keeps an alias for. */
    public enum EntryType {
    }

    /** The key of a store and the state it is in. */
    public interface KeySource {
        Action getAction();

        String getKey();
    }

    private static final List<BaseStore> stores = new ArrayList<>();

    protected BaseStore() {
        synchronized (stores) {
            stores.add(this);
        }
    }

    /** The number of stores created so far. */
    public static int count() {
        synchronized (stores) {
            return stores.size();
        }
    }

    public abstract String getKeyId();

    public abstract void setKeyId(String value);

    public abstract String getToken();

    public abstract void setToken(String value);

    public abstract String getAlias();

    public abstract void setAlias(String value);

    public abstract String getCardData();

    public abstract String getAccessToken();

    public abstract byte[] getSessionBytes();

    public abstract byte[] getWrappedKey();

    public abstract void storeEncryptedData(byte[] data);

    public abstract byte[] getEncryptedData();

    public abstract KeySource createStateHandler();

    public abstract void resetState();

    public abstract void applyStateChange(Action to, String key);

    public abstract boolean setCardId(String id);

    public abstract boolean isTokenReady();
}
