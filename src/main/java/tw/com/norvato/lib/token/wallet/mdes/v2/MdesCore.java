package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.HashMap;
import java.util.Map;
import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletResult;

/**
 * The MDES module of the wallet: its one instance, which {@link #initialize} creates, and the ids
 * under which the module's results are reported.
 */
public final class MdesCore implements WalletResult.ErrorChannel, WalletResult.ErrorSource {

    /** The state of the module's session, as the HCE service and the tasks check it. */
    public enum AlertState {
        READY,
        ACTIVE,
        LOCKED,
        CLOSED
    }

    /** Results of the module as a whole. */
    static final MdesCore MODULE_ID = new MdesCore((byte) 1, "MdesModule");

    /** Results that carry no context of their own, such as a bare queue error. */
    static final MdesCore DEFAULT_ID = new MdesCore((byte) 2, "MdesDefault");

    /** The tasks of the module run one after another on this queue. */
    static final TaskQueue taskQueue = new TaskQueue();

    /** The initialized module, or null before {@link #initialize} ran. */
    static MdesCore instance;

    private final byte id;
    private final String name;

    /** Receives the module's results and errors; null while none is set. */
    WalletCallback callback;

    /** Receives the module's token and event notifications; null while none is set. */
    WalletEventCallback walletCallback;

    /** The module's cards and events, by id. */
    final EntryStore store = new EntryStore();

    /** Which cards and events were brought up to date from the server. */
    final StatusCache cache = new StatusCache();

    /** The module's cards (token results and events), kept by their ids. */
    static final class EntryStore {
        private final Map<String, CacheEntry> entries = new HashMap<>();

        synchronized CacheEntry load(String id) {
            return entries.get(id);
        }

        synchronized void save(CacheEntry entry) {
            entries.put(entry.getId(), entry);
        }
    }

    private MdesCore(byte id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Creates the module's instance once; later calls keep the first. */
    public static synchronized void initialize() throws VISARootException {
        if (instance == null) {
            instance = new MdesCore((byte) 3, "MdesCore");
        }
    }

    /** Whether {@link #initialize} has run. */
    static boolean isEnabled() {
        return instance != null;
    }

    /** Whether the device has a connected network, so the server can be reached. */
    boolean isOnline() {
        Context context = (Context) ContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public byte getChannelId() {
        return id;
    }

    @Override
    public byte getSourceId() {
        return id;
    }

    @Override
    public String getSourceName() {
        return name;
    }
}
