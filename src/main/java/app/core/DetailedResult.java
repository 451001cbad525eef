package app.core;

/**
 * Service request result that carries a non-null WalletFactory from construction.
 */
public final class DetailedResult extends ServiceRequest {
    public WalletFactory details = new WalletFactory();
    /** The wallet server, with or without its https:// prefix. */
    public String url;
    /** The client certificate and its key, both PEM. */
    public String primary;
    public String secondary;
    /** One or two certificates of the server. */
    public String[] aids;
    /** The answer to reset that the secure element must give. */
    public byte[] atr;
    /** The slot of the secure element, -1 for the default one. */
    public int option = -1;
    /** Whether the wallet may run without a transport channel. */
    public boolean flag;
    public DetailedResult() {
    }
}
