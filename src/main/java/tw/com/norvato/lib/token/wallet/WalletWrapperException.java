/*
 * Checked exception that only wraps another throwable as its cause.
 */
package tw.com.norvato.lib.token.wallet;

public class WalletWrapperException extends Exception {

    public WalletWrapperException(Throwable cause) {
        super(cause);
    }
}
