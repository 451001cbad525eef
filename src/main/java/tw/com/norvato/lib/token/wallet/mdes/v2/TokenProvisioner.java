package tw.com.norvato.lib.token.wallet.mdes.v2;

/**
 * Provisions the wallet's tokens in the background: whether a background task runs, and what its
 * {@link ProvisionReceiver} saw last (the exit token it derived and when it was last woken).
 */
final class TokenProvisioner {

    private boolean busy;
    /** The token that the app exits with when the device was found locked without a secure lock. */
    String exitToken;
    boolean received;
    long lastReceivedTime;
    long lastReceivedElapsed;

    static void setBusy(TokenProvisioner provisioner, boolean busy) {
        provisioner.busy = busy;
    }
}
