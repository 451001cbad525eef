package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;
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
